/*
 * Shows a paged list of credit transactions in a bottom sheet. When the view is created it resets
 * the list, cursor and loading flag, then starts a first page fetch on the IO dispatcher.
 * Scrolling near the end of the list starts another fetch. The fetch coroutine is handed the
 * fragment itself, so `items`, `cursor` and `loading` are shared by it, the scroll listener and
 * the adapter. The adapter picks a row layout from each item's `viewType` and fills in text only
 * for full rows.
 */
package app.calls.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.contact.ContactsAgent
import app.databinding.FooterBinding
import app.databinding.FrameBaseBinding
import app.databinding.ProgressListBinding
import app.history.TNExpenseBean
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.user.UserInfoAgent
import view.setOnClick
import app.util.screenHeight
import app.util.dpToPx
class TransactionSheet : BottomSheetDialogFragment() {

    /**
     * Inner adapter, so it reads the fragment's `items` directly and has no list of its own.
     */
    val adapter by lazy { TransactionAdapter() }
    lateinit var binding: ProgressListBinding
    /**
     * The adapter's count, view type and binding all index this list, so every row it shows must
     * still be here.
     */
    val items = mutableListOf<TNExpenseBean>()
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val adapter = recyclerView.adapter ?: return
            val itemCount: Int = adapter.itemCount
            // Worked case: with 20 items, `lastIndex` is 19. A last visible position of 15 gives
            // 19 - 15 = 4 and triggers a load, while 14 gives 5 and does not.
            val lastIndex = itemCount - 1
            val lastVisiblePosition = manager.findLastVisibleItemPosition()
            // Load the next page when close to the end, unless the cursor is "0" or a load is running
            if (itemCount > 0 && lastVisiblePosition != RecyclerView.NO_POSITION && lastIndex - lastVisiblePosition <= 4) {
                if (cursor == "0" || loading) {
                    return
                }

                // Set before launching, so further scroll callbacks in the same gesture return
                // early instead of starting a second fetch.
                loading = true
                lifecycleScope.launch(Dispatchers.IO) { PullCreditHistoriesCoroutine(this@TransactionSheet).run() }
            }
        }
    }
    /**
     * Empty means start from the first page, and "0" stops further scroll-driven loads. Volatile
     * so a write from another thread is seen by the main-thread scroll listener.
     */
    @Volatile
    var cursor: String? = ""
    var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2131951910)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProgressListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        (binding.root.parent as View).run {
            with(BottomSheetBehavior.from(this)) {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rootLayout.run {
            // Fixes the sheet at 85% of the screen height. Assigning `layoutParams` back to itself
            // makes the view apply the changed height.
            layoutParams.height = (screenHeight() * 0.85f).toInt()
            layoutParams = layoutParams
        }


        binding.recyclerView.run {
            setHasFixedSize(true)
            addOnScrollListener(scrollListener)
        }
        // The fragment's fields outlive its view, so a recreated view would otherwise keep old
        // rows, an old cursor or a stuck loading flag.
        items.clear()
        loading = false
        cursor = ""
        binding.recyclerView.adapter = adapter
        UserInfoAgent.credit.observe(viewLifecycleOwner) { }
        binding.progressBar.visibility = View.VISIBLE
        if (loading) {
            return
        }
        loading = true
        lifecycleScope.launch(Dispatchers.IO) { PullCreditHistoriesCoroutine(this@TransactionSheet).run() }
    }

    /**
     * Full transaction row. It is the only holder that `onBindViewHolder` fills.
     */
    inner class ItemHolder(val binding: FooterBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Shared holder for rows that carry no transaction data.
     */
    class PlaceholderHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class TransactionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            val inflater = LayoutInflater.from(parent.context)
            // View type 0 gives a transaction row and 2 gives a frame layout. Any other value
            // gives an empty 96dp spacer.
            return when (viewType) {
                0 -> {
                    val binding = FooterBinding.inflate(inflater, parent, false)
                    ItemHolder(binding)
                }

                2 -> PlaceholderHolder(FrameBaseBinding.inflate(inflater, parent, false).root)

                else -> PlaceholderHolder(Space(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dpToPx(96f)
                    )
                })
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Placeholder rows have nothing to bind.
            if (holder !is ItemHolder) {
                return
            }

            val item = items[position]
            // Only positive amounts get a sign added: 5 shows "+5", while -3 shows "-3" and 0
            // shows "0".
            val secondText = item.credit.let {
                if (it > 0) {
                    "+$it"
                } else {
                    it.toString()
                }
            }
            with(holder.binding) {
                labelSecond.text = secondText
                val context = requireContext()

                // Call and SMS types format the other party's display name from `ContactsAgent`.
                // Incoming calls use `from` and the others use `to`, with null numbers passed on
                // as empty. "link10dlc" and unknown types show the raw type string.
                labelThird.text = when (item.type) {
                    "spam_check" -> context.getString(2131886872)
                    "caller_name" -> context.getString(2131886522)
                    "callout" -> context.getString(2131886578,  ContactsAgent.resolveDisplayName(item.to.orEmpty()).first)
                    "callin" -> context.getString(
                        2131886576,
                        ContactsAgent.resolveDisplayName(item.from.orEmpty()).first
                    )

                    "sms" -> context.getString(
                        2131886581,
                        ContactsAgent.resolveDisplayName(item.to.orEmpty()).first
                    )

                    "sms_fail" -> context.getString(
                        2131886584,
                        ContactsAgent.resolveDisplayName(item.to.orEmpty()).first
                    )

                    "loveFixer" -> context.getString(2131886577)
                    "ad_reward" -> context.getString(2131886573)
                    "sms_activate" -> context.getString(2131886582)
                    "sms_activate_cancel" -> context.getString(2131886583)
                    "aiAssistant" -> context.getString(2131886574)
                    "link10dlc" -> item.type
                    "consumer" -> context.getString(2131886579)
                    "subscribe" -> context.getString(2131886586)
                    "refunded" -> context.getString(2131886580)
                    "compensate" -> context.getString(2131886575)
                    else -> item.type
                }
                // The pattern is fixed and `Locale.ROOT` is used, so the layout does not follow
                // the device locale. A new formatter is built on each bind.
                labelFirst.text = SimpleDateFormat("HH:mm MM/dd/yyyy", Locale.ROOT).format(item.timestamp)
            }
        }

        override fun getItemViewType(position: Int): Int {
            // The item's own `viewType` decides which holder `onCreateViewHolder` builds for this
            // position.
            return items[position].viewType
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }
}
