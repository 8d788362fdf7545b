/*
 * Shows the area codes of one selected country. The country comes from the fragment arguments or
 * the saved state, and its name becomes the title. The area-code list is fetched as LiveData from
 * NumbersAgent and observed for as long as the view lives. The selected country is kept in a field
 * and written back into the saved state, so it is restored after recreation when the arguments
 * lack it. CountryAdapter renders each RegionCode as a line of text and gives each row its own
 * click listener bound to this fragment.
 */
package com.synerix.talk.now.android.ui.number

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseSingleTextBinding
import app.databinding.ImageRecyclerBinding
import app.history.CountryRegion
import app.history.RegionCode
import app.number.AreaSelectClickListener
import app.number.NewNumberViewModel
import app.numbers.preload.NumbersAgent
import app.ui.listeners.MultiClickHandler
import analytics.Analytics.logEvent
import clicks.NextClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import view.setOnClick

class NumberAreaFragment : Fragment() {
    lateinit var binding: ImageRecyclerBinding
    /**
     * Scoped to the hosting activity's store and factory, so this view model is shared with
     * anything else in the activity that asks for NewNumberViewModel.
     */
    val viewModel by ViewModelLazy(NewNumberViewModel::class, storeProducer = { requireActivity().viewModelStore }, factoryProducer = { requireActivity().defaultViewModelProviderFactory }, extrasProducer = { requireActivity().defaultViewModelCreationExtras })
    var selectedCountry: CountryRegion? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, so a recreated fragment logs the event again.
        logEvent(null, "sn_3_number_us_area_show")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImageRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that onViewCreated reads from both the arguments and the
        // saved state; a null country is saved as null.
        outState.putSerializable("selected_country", selectedCountry)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.setOnClick { parentFragmentManager.popBackStack() }
        binding.subtitleView.setOnClick(NextClickHandler(this, 7))
        // Arguments win over the saved state; a value of another type counts as missing.
        val serializable = arguments?.getSerializable("selected_country") as? CountryRegion
            ?: savedInstanceState?.getSerializable("selected_country") as? CountryRegion
        // When neither source has a country, the field keeps whatever value it already held.
        if (serializable != null) {
            selectedCountry = serializable
        }
        // With no country the title is empty.
        val text =selectedCountry?.country?: ""
        binding.titleView.text = text

        val liveData = NumbersAgent.pullAreaCodeList(selectedCountry)
        // A null result leaves the screen with a title but no observer and no loading dialog.
        if (liveData == null) {
            return
        }
        // The loading dialog is sent only when nothing has been loaded yet; a null value and an
        // empty list both count.
        if (liveData.value.isNullOrEmpty()) {
            viewModel.send(NumberUiEvent.ShowLoadingDialog)
        }
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed, even
        // if the fragment itself lives on.
        liveData.observe(viewLifecycleOwner, MultiClickHandler(this, 6))
    }

    /**
     * Inner class, so row listeners can reach the enclosing fragment; the list is fixed when the
     * adapter is built.
     */
    inner class CountryAdapter(val dataList: List<RegionCode>) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

        override fun getItemCount(): Int = dataList.size

        override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
            val item = dataList[position]
            // A new listener is set on every bind, replacing the one from the row's previous item.
            holder.binding.root.setOnClick(AreaSelectClickListener(this@NumberAreaFragment, item))
            // For example, state "Texas" with prefix "512" is shown as "Texas (512)".
            val text = StringBuilder().append(item.state).append(" (").append(item.prefix).append(")").toString()
            holder.binding.mTextA.text = text
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder =
            CountryViewHolder(BaseSingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        inner class CountryViewHolder(val binding: BaseSingleTextBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
