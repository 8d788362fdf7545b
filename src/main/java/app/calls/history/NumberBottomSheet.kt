/*
 * Shows the user's phone numbers in an expanded bottom sheet, with regular numbers (view type 1)
 * listed first and then verification-code numbers (view type 2). populate rebuilds the whole list
 * from UserInfoAgent.activeNumbers and VerifyAgent2.otpNumbersState whenever either one changes.
 * The result is stored in items, and a copy is submitted to the nested ListAdapter. Row actions
 * are mostly handed back to UserInfoAgent through its setter calls. Each row's expanded flag is
 * kept in step with its SwipeRevealLayout, and onDismiss reports the selected regular number back
 * to UserInfoAgent.
 */
package app.calls.history

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import analytics.Analytics
import app.contacts.TNNumber
import app.databinding.EditTextRowBinding
import app.databinding.SummaryCardBinding
import app.databinding.SwipeRevealBindingBase
import app.databinding.SwipeRowBindingBase
import app.format.FormatUtils
import app.history.NumberWrapper
import app.home.controller.HomeViewModel
import app.iap.PurchaseAgent
import app.prefs.AppPrefs
import app.ui2.loadImage
import app.ui2.requestFocusAndShow
import app.user.UserInfoAgent
import verify2.VerifyAgent2
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hbb20.CCPCountry
import view.setOnClick
import app.util.screenHeight

class NumberBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so any access before the view exists throws an
     * uninitialized-property error.
     */
    lateinit var binding: SummaryCardBinding
    /**
     * Casts the lazily built adapter, so the first read creates it.
     */
    val adapter: NumberAdapter get() = _adapter as NumberAdapter

    /**
     * Compares against the two literal tab strings, so at most one tab is marked selected; any
     * other string leaves both unselected but is still stored and forwarded to UserInfoAgent.
     */
    private fun selectTab(type: String) {
        selectedTab = type
        binding.tvNumTabCall.isSelected = type == "Call Text"
        binding.tvNumTabCode.isSelected = type == "Otp Code"
        UserInfoAgent.selectCardType(type)
    }

    private val _adapter by lazy { NumberAdapter() }
    /**
     * Holds the latest rows built by populate; onDismiss reads the selected flag from here.
     */
    var items: List<NumberWrapper> = emptyList()
    /**
     * Holds a separate list of the same wrapper objects as items, so an expanded change made
     * through the adapter's list is also seen in items.
     */
    private var snapshot = mutableListOf<NumberWrapper>()
    var selectedTab: String = "Call Text"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because the dialog theme must be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_Redesign)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SummaryCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only type-1 rows can have selected set by populate, so only a regular number is ever
        // reported; if no row is selected, nothing is sent.
        items.find { it.selected }?.number?.let { UserInfoAgent.selectNumber(it) }
    }

    override fun onStart() {
        super.onStart()
        // The sheet's container view; BottomSheetBehavior.from requires that it carries a bottom
        // sheet behavior.
        val parent = binding.root.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        // Opens fully, and skipCollapsed makes a downward drag dismiss the sheet instead of
        // stopping at the peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.skipCollapsed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent(null, "sn_4_home_showall_tap")
        // Fixes the sheet height at 85% of the screen, e.g. a 2000 px screen gives 1700 px.
        binding.rootLayout.layoutParams = binding.rootLayout.layoutParams.apply {
            height = (screenHeight() * 0.85f).toInt()
        }

        binding.tvAction.setOnClick { dismiss() }
        // Restores the tab last chosen through UserInfoAgent, falling back to the call tab when
        // none is stored.
        selectedTab = UserInfoAgent.selectedCardType.value ?: "Call Text"
        selectTab(selectedTab)
        binding.tvNumTabCall.setOnClick { selectTab("Call Text") }
        binding.tvNumTabCode.setOnClick { selectTab("Otp Code") }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(NumberListScrollListener(this))
        // Both observers rebuild every row; the code observer ignores its own value because
        // populate reads otpNumbersState itself.
        UserInfoAgent.activeNumbers.observe(viewLifecycleOwner, this::populate)
        VerifyAgent2.otpNumbersState.observe(viewLifecycleOwner) {
            populate(UserInfoAgent.activeNumbers.value)
        }
    }

    /** Closes every row that is currently swiped open. */
    fun closeSwipedItems() {
        // Clears the flag on each open row. A row on screen is closed with animation; a row with
        // no attached view is rebound via notifyItemChanged, so onBindViewHolder closes its layout
        // from the cleared flag.
        adapter.currentList.forEachIndexed { index, item ->
            if (item.expanded) {
                item.expanded = false
                val view = binding.recyclerView.layoutManager?.findViewByPosition(index)
                val layout = view?.findViewById<SwipeRevealLayout>(R.id.swipe_layout)
                if (layout != null) {
                    layout.close(true)
                } else {
                    adapter.notifyItemChanged(index, Unit)
                }
            }
        }
    }

    /**
     * Lazy because resources are only usable once the fragment is attached; first read happens in
     * getItemOffsets.
     */
    private val horizontalSpacing by lazy {
        resources.getDimensionPixelSize(R.dimen.margin_32)
    }

    private val verticalSpacing by lazy {
        resources.getDimensionPixelSize(R.dimen.margin_8)
    }

    /**
     * Scoped to the host activity, so it is the same instance the activity and its other fragments
     * get.
     */
    val viewModel by activityViewModels<HomeViewModel>()

    /**
     * Gives every row the same inset on all sides, so two neighbouring rows end up twice
     * verticalSpacing apart.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing

            outRect.left = horizontalSpacing
            outRect.right = horizontalSpacing
        }
    }

    /**
     * Copies the list, not the wrappers inside it.
     */
    private fun List<NumberWrapper>.duplicate(): MutableList<NumberWrapper> {
        return map { it }.toMutableList()
    }

    /**
     * Null lists count as empty. Example: two active numbers and one code give rows 0 and 1 of
     * type 1 and row 2 of type 2. A number row is selected when its number string equals
     * UserInfoAgent's selected number. Each call makes new wrappers, so expanded flags from
     * earlier wrappers are not kept.
     */
    private fun populate(numbers: List<TNNumber>?) {
        val codes = VerifyAgent2.otpNumbersState.value
        val selected = UserInfoAgent.getSelectedNumber()

        val list = mutableListOf<NumberWrapper>()
        for (number in numbers ?: emptyList()) {
            list.add(
                NumberWrapper(
                    viewType = 1,
                    number = number,
                    tagBgRes = R.drawable.tag_black,
                    selected = number.number == selected
                )
            )
        }
        for (number in codes ?: emptyList()) {
            list.add(
                NumberWrapper(
                    viewType = 2,
                    number = number
                )
            )
        }

        items = list
        snapshot = items.duplicate()
        // ListAdapter diffs this against the list it already shows using
        // NumberWrapper.diffCallback.
        adapter.submitList(snapshot)
    }

    inner class NumberAdapter : ListAdapter<NumberWrapper, RecyclerView.ViewHolder>(NumberWrapper.diffCallback) {
        fun update(list: List<NumberWrapper>) = submitList(list)


        /**
         * The wrapper's viewType decides which holder onCreateViewHolder builds.
         */
        override fun getItemViewType(position: Int): Int {
            return getItem(position).viewType
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // View type 2 is an OTP code row, anything else a regular number row
            return if (viewType == 2) {
                val binding = SwipeRevealBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
                CodeViewHolder(binding)
            } else {
                val binding = SwipeRowBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
                NumberViewHolder(binding)
            }
        }

        /**
         * Sets or resets every view state on each bind, because holders are reused for other
         * positions and would otherwise keep a previous row's state.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is NumberViewHolder) {
                val item = getItem(position)
                val bind = holder.binding

                bind.tagText.setBackgroundResource(item.tagBgRes)

                val info = item.number

                if (info != null) {
                    bind.priceText.text = FormatUtils.formatPhoneNumber(info.number)
                    bind.ivCountry.loadImage(
                        CCPCountry()
                            .apply {
                                // A blank country code falls back to the US flag.
                                nameCode = if (info.countryCode.isBlank()) "US" else info.countryCode
                            }
                            .flagID
                    )
                    bind.tagText.setText(info.name)
                    bind.tagText.isVisible = !info.name.isBlank()
                    bind.tvCount.text = info.callCount.toString()
                    bind.tvCount2.text = info.textCount.toString()
                    // The in-use mark shows only for the selected number while it is not expired.
                    bind.ivNumberInUse.isVisible = item.selected && !info.isExpired()
                    val showExpired = info.isExpired()

                    bind.ivExpiredNumberShare.isVisible = showExpired
                    bind.ivExpiredNumberEdit.isVisible = showExpired
                    // Expired ad numbers get share and edit but no delete.
                    bind.ivExpiredNumberDelete.isVisible = showExpired && !info.isAdNumber()
                    bind.ivNumberSwitch.isVisible = !showExpired
                    bind.ivNumberShare.isVisible = !showExpired
                    bind.ivNumberEdit.isVisible = !showExpired
                    // Hides the tip and restores full opacity first; the branches below may then
                    // show or dim again.
                    bind.tvExpiringTips.isVisible = false
                    bind.clNumberContent.alpha = 1f
                    // The blocked check comes first, so a blocked number shows the blocked badge
                    // even when it is expired, while the expired buttons still follow showExpired.
                    if (info.blocked) {
                        bind.ivNumberSwitch.isVisible = false
                        bind.badgeText.text = getString(R.string.text_blocked)
                        bind.badgeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.cocolor))
                        bind.badgeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.m_404, 0, 0, 0)
                        bind.clNumberContent.alpha = 0.7f
                    } else if (!showExpired) {
                        bind.badgeText.text = getString(R.string.text_active)
                        bind.badgeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_common_green))
                        bind.badgeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_active, 0, 0, 0)
                        if (info.isAdNumber()) {
                            // The ad-number extension tip is shown only while this preference is
                            // still false.
                            if (!AppPrefs.getBoolean2("extend_ad_num_expired_time", false)) {
                                bind.tvExpiringTips.isVisible = true
                                bind.tvExpiringTips.paint.isUnderlineText = true
                                bind.tvExpiringTips.text = getString(R.string.extend_ad_phone_number_limit)
                                bind.tvExpiringTips.setOnClick { UserInfoAgent.setExtendNumItem(info.number) }
                            }
                        } else if (info.expiredTimestamp > System.currentTimeMillis() && info.expiredTimestamp < System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000) {
                            if (PurchaseAgent.isExpiringCard(info)) {
                                bind.tvExpiringTips.isVisible = true
                                bind.tvExpiringTips.paint.isUnderlineText = true
                                // Whole days are rounded down and then one is added. Example: 30
                                // hours left is 108,000,000 ms / 86,400,000 = 1, shown as 2 days.
                                val days = ((info.expiredTimestamp - System.currentTimeMillis()) / (24 * 60 * 60 * 1000)).toInt() + 1
                                bind.tvExpiringTips.text = getString(R.string.expiring_soon, days.toString())
                                bind.tvExpiringTips.setOnClick(CallTextClickAction(holder, this, this@NumberBottomSheet))
                            }
                        }
                    } else {
                        bind.badgeText.text = getString(R.string.text_inactive)
                        bind.badgeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_in_active))
                        bind.badgeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_inactive, 0, 0, 0)
                        if (info.isAdNumber()) {
                            bind.tvExpiringTips.isVisible = true
                            bind.tvExpiringTips.paint.isUnderlineText = true
                            bind.tvExpiringTips.text = getString(R.string.extend_ad_phone_number_limit)
                            bind.tvExpiringTips.setOnClick { UserInfoAgent.setExtendNumItem(info.number) }
                        } else if (info.tip) {
                            bind.tvExpiringTips.isVisible = true
                            bind.tvExpiringTips.paint.isUnderlineText = true
                            bind.tvExpiringTips.text = getString(R.string.add_to_contact)
                            bind.tvExpiringTips.setOnClick { UserInfoAgent.setContactItem(item) }
                        } else {
                            bind.clNumberContent.alpha = 0.7f
                        }
                    }
                    // Moves the swipe layout only when it differs from the wrapper's flag, so an
                    // already matching row is not animated again.
                    val isExpanded = bind.swipeLayout.isOpened
                    if (item.expanded != isExpanded) {
                        if (item.expanded) {
                            bind.swipeLayout.open(true)
                        } else {
                            bind.swipeLayout.close(true)
                        }
                    }
                    // Replaced on every bind so the listener refers to the holder's current
                    // position.
                    bind.swipeLayout.setSwipeListener(ContactSwipeListener(this, holder))
                    // Tapping the content passes only the number string, while switch, renew and
                    // share-expired pass the whole wrapper.
                    bind.clNumberContent.setOnClick{ UserInfoAgent.setClickItem(info.number) }
                    bind.ivNumberSwitch.setOnClick{ UserInfoAgent.setSelectedNumberToSwitch(item) }
                    bind.ivNumberEdit.setOnClick{ holder.showRenameDialog(info) }
                    bind.ivNumberShare.setOnClick{ holder.shareNumber(info) }
                    bind.ivExpiredNumberShare.setOnClick{ UserInfoAgent.setShareExpiredNumber(item) }
                    bind.ivExpiredNumberEdit.setOnClick{ UserInfoAgent.setRenewItem(item) }
                    bind.ivExpiredNumberDelete.setOnClick{ UserInfoAgent.setDeleteItem(info.number) }
                    bind.priceText.setOnLongClickListener {
                        NumberUtil.copyNumberToClipboard(requireContext(), info.number)
                        true
                    }
                }
            } else if (holder is CodeViewHolder) {
                val bind = holder.binding
                val item = getItem(position)
                val info = item.number

                if (info != null) {
                    // The flag comes from a bundled asset named after the country code, with no
                    // blank-code fallback here.
                    bind.ivCountry.loadImage("file:///android_asset/sms_country/country_${info.countryCode}.png")
                    bind.detailText.text = FormatUtils.formatPhoneNumber(info.number)
                    bind.actionText.text = VerifyAgent2.getServiceName(info.service)

                    // An expired code row can only copy its number. An active row can send a
                    // reply, copy on long-press and open the exchange dialog.
                    if (info.isExpired()) {
                        bind.tvExpiredState.isVisible = true
                        bind.ivNumberExchange.isVisible = false
                        bind.ivNumberAction.setImageResource(R.drawable.ic_arrow_left)
                        bind.tvActiveState.isVisible = false
                        bind.clNumberContent.alpha = 0.7f
                        // Clears a long-click listener that an earlier bind of this reused holder
                        // may have set.
                        bind.clNumberContent.setOnLongClickListener(null)
                        bind.ivNumberAction.setOnClick {
                            NumberUtil.copyNumberToClipboard(requireContext(), info.number)
                        }
                    } else {
                        bind.tvExpiredState.isVisible = false
                        bind.tvActiveState.isVisible = true
                        bind.ivNumberExchange.isVisible = true
                        bind.ivNumberAction.setImageResource(R.drawable.ic_arrow_right)
                        bind.clNumberContent.alpha = 1f
                        bind.clNumberContent.setOnLongClickListener {
                            NumberUtil.copyNumberToClipboard(requireContext(), info.number)
                            true
                        }
                        bind.ivNumberAction.setOnClick {
                            NumberUtil.sendDirectlyTNSMSReply(requireContext(), info.number, info.name)
                        }
                        bind.ivNumberExchange.setOnClick(ShowSecondaryDialogClick(holder, this, this@NumberBottomSheet))
                    }

                    val isExpanded = bind.swipeLayout.isOpened
                    if (item.expanded != isExpanded) {
                        if (item.expanded) {
                            bind.swipeLayout.open(true)
                        } else {
                            bind.swipeLayout.close(true)
                        }
                    }
                    bind.swipeLayout.setSwipeListener(SwipeStateListener(this, holder))
                    bind.tvNumberCancel.setOnClick(ShowPrimaryDialogClick(holder, this, this@NumberBottomSheet))
                    bind.tvNumberDelete.setOnClick(DeleteRecordOnClick(holder, this, this@NumberBottomSheet))
                    // Tapping a code row's content only closes the sheet.
                    bind.clNumberContent.setOnClick { dismiss() }
                    bind.detailText.setOnLongClickListener {
                        NumberUtil.copyNumberToClipboard(requireContext(), info.number)
                        true
                    }
                }
            }
        }

        inner class NumberViewHolder(val binding: SwipeRowBindingBase): RecyclerView.ViewHolder(binding.root) {

            /**
             * Prefills the current name with the cursor at its end. OK changes the TNNumber in
             * place, so the rows redraw at once. It then saves the tag, and reassigns
             * activeNumbers so observers run, including populate here, which rebuilds all rows.
             */
            fun showRenameDialog(info: TNNumber) {
                val dialogBinding = EditTextRowBinding.inflate(layoutInflater)
                val dialog = MaterialAlertDialogBuilder(requireActivity()).setView(dialogBinding.root).create()
                dialog.setCanceledOnTouchOutside(false)
                dialogBinding.tvCancel.setOnClick { dialog.dismiss() }
                val num = info.name
                if (!num.isBlank()) {
                    dialogBinding.etRename.setText(num)
                    dialogBinding.etRename.setSelection(num.length)
                }
                dialogBinding.etRename.requestFocusAndShow()
                dialogBinding.tvOk.setOnClick {
                    dialog.dismiss()
                    info.name = dialogBinding.etRename.text.toString()
                    notifyDataSetChanged()
                    UserInfoAgent.updateNumberTag(info.number, info.name)
                    UserInfoAgent.activeNumbers.value = UserInfoAgent.activeNumbers.value?.toList()
                }
                dialog.show()
            }

            /**
             * runCatching drops any exception, such as requireActivity failing after detach, so
             * sharing silently does nothing.
             */
            fun shareNumber(info: TNNumber) {
                runCatching {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject))
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.str_share_number, FormatUtils.formatPhoneNumber(info.number)))
                    requireActivity().startActivity(Intent.createChooser(intent, "Share number via"))
                }
            }
        }

        /**
         * Holds only the binding; all code-row behaviour is set in onBindViewHolder.
         */
        inner class CodeViewHolder(val binding: SwipeRevealBindingBase) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Static-style entry points that forward to the given sheet instance.
     */
    companion object {
        /** The sheet's action button closes it. */
        fun onActionClick(sheet: NumberBottomSheet) = sheet.dismiss()

        fun updateSwipeLayouts(sheet: NumberBottomSheet) = sheet.closeSwipedItems()
    }

    /**
     * The adapter property already compiles to a JVM getter named getAdapter, so this function
     * needs a different JVM name to avoid a signature clash.
     */
    @JvmName("numberAdapterOf")
    fun getAdapter() = adapter

    /**
     * Reflects the tab last passed to selectTab.
     */
    val numberType get() = selectedTab

    val numberAdapter get() = adapter
}
