/*
 * Full-screen fragment that lists the spam records held by an activity-scoped view model, or an
 * empty-history message when there are none. The records are read from the shared view model, not
 * loaded here. The top inset from the arguments pushes the back button down, and a back-press
 * callback tied to the view lifecycle pops this fragment's back-stack entry. Each row opens the
 * contact detail screen for its number through SpamRecordClickListener.
 */
package app.spam

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import spam.ServiceCallback
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListBinding
import app.databinding.ProfileRowBinding
import app.ui.listeners.NavigationClickListener
import com.synerix.android.features.server.resp.SpamRecord
import com.synerix.talk.now.android.R
import androidx.activity.OnBackPressedCallback
import view.setOnClick
import app.util.dpToPx
import app.format.formatPhoneNumber
import app.format.formatShortDate
import androidx.fragment.app.FragmentManager

class SpamListFragment : Fragment() {

    private lateinit var binding: ListBinding

    /**
     * Built from the activity's store, factory and extras, so this fragment gets the same instance
     * as the activity and anything else using that store.
     */
    private val viewModel: ServiceCallback by ViewModelLazy(
        ServiceCallback::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    private var topInset = 0

    /**
     * Enabled from creation. It is registered per view in onViewCreated, so it stops intercepting
     * back presses once the view is destroyed.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Inclusive pop removes the named entry itself as well as anything above it, returning
            // to the detector screen.
            parentFragmentManager.popBackStack("SpamFilterListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<ListBinding>(inflater, R.layout.fragment_spam_filter, container, false, null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to 0 when the fragment was created without arguments.
        topInset = arguments?.getInt("top_inset") ?: 0
        binding.ivBack.setOnClick(NavigationClickListener(this, 4))
        (binding.ivBack.layoutParams as ViewGroup.MarginLayoutParams).let {
            // Places the button 8 dp below the inset, so it clears whatever the inset covers.
            it.topMargin = topInset + dpToPx(8f)
            binding.ivBack.layoutParams = it
        }
        val items = viewModel.records
        // With no records, no adapter is set and the tips text is hidden.
        if (items.isEmpty()) {
            binding.tvEmptyHistory.visibility = View.VISIBLE
            binding.tvTips.visibility = View.GONE
        } else {
            binding.tvEmptyHistory.visibility = View.GONE
            // The record count fills the label's placeholder; for example, three records put "3"
            // into the text.
            binding.tvTips.text = getString(R.string.spam_list_label, items.size.toString())
            val adapter = SpamRecordAdapter(items)
            binding.list.adapter = adapter
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
    }

    inner class SpamRecordAdapter(
        private val items: ArrayList<SpamRecord>,
    ) : RecyclerView.Adapter<SpamRecordAdapter.SpamRecordViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): SpamRecordViewHolder {
            val binding = DataBindingUtil.inflate<ProfileRowBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_spam_filter_list,
                parent,
                false,
                null
            )
            return SpamRecordViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: SpamRecordViewHolder,
            position: Int,
        ) {
            val item = items[position]
            holder.binding.run {
                // Rows are recycled, so each bind resets every view, including the shared default
                // avatar and the hidden read marker.
                imageView.setImageResource(R.drawable.ic_default_avatar_100)
                vReadStatus.visibility = View.GONE
                val grayColor =
                    root.context.getColor(R.color.set_profile_text_gary)
                textOne.setTextColor(grayColor)
                textOne.text = item.number.formatPhoneNumber()
                val topHint = item.createdTs.formatShortDate()
                textThree.text = topHint
                textTwo.text = getString(R.string.mark_as_spam)
                // A fresh listener per bind carries this row's record, so a recycled view never
                // opens the previous number.
                root.setOnClick(
                    SpamRecordClickListener(
                        this@SpamListFragment,
                        item
                    )
                )
            }
        }

        override fun getItemCount() = items.size

        inner class SpamRecordViewHolder(
            val binding: ProfileRowBinding,
        ) : RecyclerView.ViewHolder(binding.root)

    }
}
