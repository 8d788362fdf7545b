/*
 * Shows the countries offered for new numbers and lets the user pick one. The data comes from the
 * shared observable NumbersAgent.countryList. If the list is still empty when the view is created,
 * the fragment asks the activity-scoped view model to show the loading dialog and starts a pull.
 * When a non-empty list arrives, it dismisses the dialog and installs a new CountryAdapter. Each
 * row shows the country name, its dialing prefix, a flag loaded with Glide and up to four feature
 * labels parsed from a comma-separated string. Tapping a row hands the fragment and that country
 * to CountrySelectClick.
 */
package com.synerix.talk.now.android.ui.number

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.synerix.talk.now.android.R
import com.bumptech.glide.Glide
import com.hbb20.CCPCountry
import app.databinding.CounterBindingBase
import app.databinding.RecyclerListBinding2
import app.history.CountryRegion
import app.numbers.preload.NumbersAgent
import app.number.NewNumberViewModel
import app.number.CountrySelectClick
import view.setOnClick

class CountryFragment : Fragment() {
    lateinit var binding: RecyclerListBinding2
    /**
     * Scoped to the host activity, so the loading-dialog events sent here reach the activity-level
     * collector and are shared with sibling fragments.
     */
    val viewModel: NewNumberViewModel by activityViewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Analytics.logEvent(null, "sn_3_number_country_show")
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = RecyclerListBinding2.inflate(inflater, group, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The back arrow only pops this fragment off the back stack, while tapping the title
        // closes the whole activity.
        binding.imageView.setOnClick { parentFragmentManager.popBackStack() }
        binding.titleText.setOnClick { requireActivity().finish() }

        val countryList = NumbersAgent.countryList
        // Nothing cached yet: show the loading dialog and fetch the list
        if (countryList.value.isNullOrEmpty()) {
            viewModel.sendNumberEvent(NumberUiEvent.ShowLoadingDialog)
            NumbersAgent.pullNumberCountryList()
        }
        // Tied to viewLifecycleOwner, so observation stops with the view. Null or empty emissions
        // are ignored, so the dialog stays up until real data arrives. Each non-empty emission
        // replaces the adapter instead of updating it.
        countryList.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                viewModel.sendNumberEvent(NumberUiEvent.DismissLoadingDialog)
                binding.recyclerView.adapter = CountryAdapter(it)
            }
        }
    }

    /**
     * Inner so that it can reach requireActivity and this@CountryFragment. The row list is fixed
     * when the adapter is built.
     */
    inner class CountryAdapter(private val dataList: List<CountryRegion>) :
        RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

        val items get() = dataList

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return CountryViewHolder(CounterBindingBase.inflate(inflater, parent, false))
        }

        inner class CountryViewHolder(val binding: CounterBindingBase) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = dataList.size

        override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
            val country = dataList[position]
            holder.binding.run {
                // Set again on every bind because holders are recycled across positions and would
                // otherwise keep a previous country's click target.
                root.setOnClick(CountrySelectClick(this@CountryFragment, country))
                titleText.text = country.country
                // The prefix is shown with a plus sign, so a prefix of 44 appears as "+44".
                linkText.text = "+${country.prefix}"
                Glide.with(requireActivity())
                    .load(CCPCountry().apply {
                        // A blank country code falls back to the US flag. The placeholder and
                        // error drawable covers a flag that is still loading or fails to load.
                        nameCode = if (country.countryCode.isBlank()) "US" else country.countryCode
                    }.flagID)
                    .placeholder(R.drawable.ic_other_depiction)
                    .error(R.drawable.ic_other_depiction)
                    .into(iconImage)

                // All four labels are hidden first, because a recycled holder may still show
                // labels from the row it bound before.
                tvFeature1.run {
                    visibility = View.GONE
                }

                tvFeature2.run {
                    visibility = View.GONE
                }

                tvFeature3.run {
                    visibility = View.GONE
                }

                tvFeature4.run {
                    visibility = View.GONE
                }

                // For example, "Call,SMS" fills tvFeature1 with "Call" and tvFeature2 with "SMS",
                // leaving the other two hidden. A blank part, as in "Call,,SMS", leaves its slot
                // hidden. Parts after the fourth are ignored. An empty string splits into one
                // empty part, so all four labels stay hidden.
                country.feature.split(",").forEachIndexed { index, s ->
                    when (index) {
                        0 -> {
                            tvFeature1.run {
                                if (!s.isBlank()) {
                                    setText(s)
                                    visibility = View.VISIBLE
                                }
                            }
                        }

                        1 -> {
                            tvFeature2.run {
                                if (!s.isBlank()) {
                                    setText(s)
                                    visibility = View.VISIBLE
                                }
                            }
                        }

                        2 -> {
                            tvFeature3.run {
                                if (!s.isBlank()) {
                                    setText(s)
                                    visibility = View.VISIBLE
                                }
                            }
                        }

                        3 -> {
                            tvFeature4.run {
                                if (!s.isBlank()) {
                                    setText(s)
                                    visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }

            }
        }
    }
}
