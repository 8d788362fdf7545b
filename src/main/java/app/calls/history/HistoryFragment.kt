/*
 * Builds three history lists (calls, message conversations and voicemails) from LiveData sources,
 * filters them to the selected number, and shows the active tab's list in one RecyclerView through
 * a ListAdapter. Observers registered in onViewCreated and observeData all funnel into
 * loadHistory, which defers itself through reloadPending until onResume when the fragment is not
 * resumed. Each load rebuilds every list whose source has a value, but submits only the list
 * matching currentTab, which the tab click handlers set before reloading. The inner adapter binds
 * rows by their type string and mirrors each item's expanded flag onto the swipe layout; the
 * companion helper closes all open rows.
 */
package app.calls.history

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.callhistory.CallHistoryStorage
import app.callhistory.MessageProviderImpl
import app.contact.ContactsAgent
import app.databinding.MainContentBaseBinding
import app.databinding.SwipeItemBinding
import app.format.FormatUtils
import app.format.PermissionChecker
import app.history.CallHistory
import app.history.HistoryWrapper
import app.numbers.preload.UserSupportAgent
import app.user.UserInfoAgent
import app.user.UserSettingsAgent
import app.voicemail.VoicemailProvider
import com.bumptech.glide.Glide
import com.chauthai.swipereveallayout.SwipeRevealLayout
import java.util.LinkedHashMap
import kotlin.math.max
import app.context.AppContextProvider
import app.util.dpToPx
import view.onClick
import app.format.CallNameFormatter

class HistoryFragment : ContactsPermissionFragment() {

    /**
     * Inflated once in onCreateView and reused on later view recreations, so listeners and adapter
     * attached to it persist while the binding object lives.
     */
    lateinit var binding: MainContentBaseBinding

    /**
     * Set when loadHistory runs while the fragment is not resumed; onResume clears it and reloads
     * once, so any number of deferred calls collapse into a single load.
     */
    private var reloadPending = false
    /**
     * Guards the one-time wiring of click listeners, scroll listener and adapter in onViewCreated;
     * it is reset to false only when a new binding is inflated.
     */
    private var listenersAttached = false
    /**
     * Holds one of the companion tab constants; loadHistory submits only the list whose tab equals
     * this value.
     */
    var currentTab = HISTORY_TAB_CALL

    /**
     * One adapter instance serves all three tabs; switching tabs replaces its list through
     * submitList.
     */
    val adapter by lazy { HistoryAdapter() }

    /**
     * Each list is replaced with a new ArrayList on every load instead of being cleared, so a list
     * already handed to the adapter is not mutated afterwards.
     */
    private var callItems = ArrayList<HistoryWrapper>()
    var messageItems = ArrayList<HistoryWrapper>()
    private var voicemailItems = ArrayList<HistoryWrapper>()
    /**
     * Refreshed from user settings every time updateVoicemailView runs.
     */
    var voicemailEnabled = true

    /**
     * Each of the five sources triggers a full loadHistory; because LiveData delivers its current
     * value when an observer becomes active, registering these also causes an initial load.
     */
    fun observeData() {
        CallHistoryStorage.getCallHistory().observe(viewLifecycleOwner) { loadHistory() }
        MessageProviderImpl.getConversationListLiveData().observe(viewLifecycleOwner) { loadHistory() }
        VoicemailProvider.getVoicemails().observe(viewLifecycleOwner) { loadHistory() }
        ContactsAgent.getAppContacts().observe(viewLifecycleOwner) { loadHistory() }
        UserSettingsAgent.getUserSettingsLiveData().observe(viewLifecycleOwner) { loadHistory() }
    }

    fun loadHistory() {
        // Loads requested while paused, such as LiveData emissions or tab clicks, are postponed to
        // onResume.
        if (!isResumed) {
            reloadPending = true
        } else {
            // The selected number filters all three lists: calls through matchesNumber, while
            // messages and voicemails compare extracted digits and keep everything when the
            // selection is null or blank.
            val selectedNumber = UserInfoAgent.getSelectedNumber()

            val calls = CallHistoryStorage.getCallHistory().value
            if (calls != null) {
                callItems = ArrayList()
                for (call in calls) {
                    if (!call.matchesNumber(selectedNumber)) continue

                    val isInbound = call.type == "inbound"
                    val callerNumber = call.callerNumber
                    val calleeNumber = call.calleeNumber

                    // The row's counterpart number is the caller for inbound calls and the callee
                    // for outbound ones; any other type resolves to an empty string.
                    val number = when {
                        isInbound -> callerNumber
                        call.type == "outbound" -> calleeNumber
                        else -> ""
                    }

                    val callerInfo = CallNameFormatter.combine(number, call.extras)

                    // Only the second element of the resolved pair, used as the photo URI, is
                    // kept; orEmpty covers a null caller or callee number.
                    val photoUri = ContactsAgent.resolveDisplayName(number.orEmpty()).second

                    // Every call whose type is not "inbound" is stored with type "callOutbound".
                    // durationMs is endTime minus answerTime, so answerTime 1000 and endTime 61000
                    // give 60000; the binder shows inbound calls with 0 or less as missed.
                    callItems.add(
                        HistoryWrapper(
                            history = CallHistory(
                                id = call.id,
                                callerNumber = callerNumber ?: "",
                                callerName = callerInfo ?: "",
                                contactPhotoUri = photoUri,
                                calleeNumber = calleeNumber ?: "",
                                type = if (isInbound) "callInbound" else "callOutbound",
                                timestamp = call.startTime,
                                isRead = call.isRead,
                                isSpam = call.extras?.get("X-spam") == "spam",
                                durationMs = (call.endTime - call.answerTime).toInt()
                            )
                        )
                    )
                }

                // Trailing spacer row below the call list
                if (callItems.isNotEmpty()) {
                    // viewType 1 makes onCreateViewHolder build a 24dp Space. It is appended only
                    // to non-empty lists, so isNotEmpty below still reflects whether real rows
                    // exist.
                    callItems.add(HistoryWrapper(viewType = 1))
                }

                if (currentTab == HISTORY_TAB_CALL) {
                    // A copy is submitted, so the adapter holds its own snapshot of the call rows.
                    adapter.submitList(callItems.toList())
                    binding.tvEmptyHistory.visibility = if (callItems.isNotEmpty()) View.GONE else View.VISIBLE
                }
            }


            val conversations = MessageProviderImpl.getConversationListLiveData().value
            if (conversations != null) {
                messageItems = ArrayList()
                for (sms in conversations) {
                    // Both numbers go through FormatUtils.extractDigits before comparison, so only
                    // the formatted forms of the two values must agree.
                    if (selectedNumber != null && selectedNumber.isNotBlank()) {
                        if (FormatUtils.extractDigits(selectedNumber) != FormatUtils.extractDigits(sms.number)) {
                            continue
                        }
                    }

                    // Only shown conversations with a non-empty id, number and name become rows.
                    // All others are dropped.
                    val history = if (!TextUtils.isEmpty(sms.id) &&
                        !TextUtils.isEmpty(sms.number) &&
                        !TextUtils.isEmpty(sms.name) &&
                        !sms.isHidden) {

                        var content = sms.body ?: ""
                        // Any non-empty type other than lowercase "text" replaces the body with
                        // the bracketed type, e.g. type "image" gives "[image]". The comparison is
                        // case-sensitive, so "TEXT" is also bracketed.
                        if (!TextUtils.isEmpty(sms.type) && sms.type != "TEXT".lowercase()) {
                            content = "[${sms.type}]"
                        }

                        // The contact lookup uses sms.name as its key. The displayed name falls
                        // back from the contact's name, to the missing-number string when spam is
                        // 1, to the formatted sms.name.
                        val name = ContactsAgent.findContactByNumber(sms.name)
                        val photoUri = name?.photoUri
                        val callerName = when {
                            name?.name != null -> name.name
                            sms.spam == 1 -> AppContextProvider.get().getString(R.string.error_missing_number)
                            else -> FormatUtils.formatPhoneNumber(sms.name)
                        }

                        // The string id is kept in messageId, and its hashCode supplies the Int id
                        // the wrapper needs.
                        CallHistory(
                            id = sms.id.hashCode(),
                            callerNumber = sms.number,
                            callerName = callerName ?: "",
                            contactPhotoUri = photoUri,
                            calleeNumber = sms.name,
                            messageId = sms.id,
                            message = content,
                            type = "message",
                            timestamp = sms.time,
                            isRead = sms.isRead
                        )
                    } else null

                    if (history != null) {
                        messageItems.add(HistoryWrapper(history))
                    }
                }

                if (currentTab == HISTORY_TAB_MESSAGE) {
                    // Unlike the call list, this list is submitted directly and gets no trailing
                    // spacer row.
                    adapter.submitList(messageItems)
                    binding.tvEmptyHistory.visibility = if (messageItems.isNotEmpty()) View.GONE else View.VISIBLE
                }
            }


            // Voicemails are collapsed to one row per sender before display.
            val vmList = VoicemailProvider.getVoicemails().value
            if (vmList != null) {
                voicemailItems = ArrayList()
                // One row per sender: unread if any of its voicemails is unread, newest time wins
                val grouped = LinkedHashMap<String, CallHistory>()

                for (vm in vmList) {
                    if (vm.getHide()) continue
                    if (selectedNumber != null && selectedNumber.isNotBlank()) {
                        if (FormatUtils.extractDigits(selectedNumber) != FormatUtils.extractDigits(vm.number)) {
                            continue
                        }
                    }

                    val contact = ContactsAgent.findContactByNumber(vm.from)
                    val item = CallHistory(
                        id = vm.getId().hashCode(),
                        callerNumber = vm.from,
                        callerName = contact?.name ?: "",
                        contactPhotoUri = contact?.photoUri,
                        calleeNumber = vm.number,
                        type = "voicemail",
                        timestamp = vm.createMs ?: 0L,
                        isRead = vm.isRead
                    )

                    // getOrPut returns the sender's existing row or stores this item as it. The
                    // first voicemail seen therefore supplies the id, name and photo, and later
                    // ones only adjust read state and time. Example: A from X at 100 (read), then
                    // B from X at 300 (unread), give one row with A's id, isRead false and
                    // timestamp 300.
                    val first = grouped.getOrPut(vm.from) { item }
                    if (!item.isRead) first.isRead = false

                    first.timestamp = max(first.timestamp, item.timestamp)
                }

                for ((_, item) in grouped) {
                    voicemailItems.add(HistoryWrapper(item))
                }

                // Newest first, ordered by the per-sender maximum timestamp; the LinkedHashMap's
                // first-seen order only matters for ties.
                if (voicemailItems.size > 1) {
                    voicemailItems.sortWith(compareByDescending { it.history?.timestamp })
                }

                // updateVoicemailView decides between showing the list and the voicemail-off
                // panel.
                if (currentTab == HISTORY_TAB_VOICEMAIL) {
                    updateVoicemailView()
                }
            }
        }
    }

    /**
     * Updates only the tab highlight and the off panel; callers set currentTab and call
     * loadHistory themselves.
     */
    fun selectTab(tag: String) {
        binding.tvHistoryTabCall.isSelected = tag == HISTORY_TAB_CALL
        binding.tvHistoryTabMessage.isSelected = tag == HISTORY_TAB_MESSAGE
        binding.tvHistoryTabVoicemail.isSelected = tag == HISTORY_TAB_VOICEMAIL

        // The off panel's visibility on the voicemail tab is left to updateVoicemailView.
        if (tag != HISTORY_TAB_VOICEMAIL) {
            binding.groupVmOff.visibility = View.GONE
        }
    }


    /**
     * The setting is re-read for the current selected number on every call.
     */
    fun updateVoicemailView() {
        val selectedNumber = UserInfoAgent.getSelectedNumber()
        voicemailEnabled = UserSettingsAgent.isVoicemailEnabled(selectedNumber)

        if (voicemailEnabled) {
            adapter.submitList(voicemailItems)
            binding.tvEmptyHistory.visibility = if (voicemailItems.isNotEmpty()) View.GONE else View.VISIBLE
            binding.groupVmOff.visibility = View.GONE
        } else {
            // When voicemail is disabled, an empty list is shown and the empty-history text is
            // hidden, so only the off panel is visible.
            adapter.submitList(emptyList())
            binding.tvEmptyHistory.visibility = View.GONE
            binding.groupVmOff.visibility = View.VISIBLE
        }
    }




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A fresh inflation resets listenersAttached so onViewCreated wires the new views.
        if (!::binding.isInitialized) {
            binding = MainContentBaseBinding.inflate(inflater, container, false)
            listenersAttached = false
        }
        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()

        // Clearing the flag before loading keeps a load that is deferred again from being lost.
        if (reloadPending) {
            reloadPending = false
            loadHistory()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listener and adapter setup runs once per binding; the observers below are registered on
        // every onViewCreated.
        if (!listenersAttached) {
            listenersAttached = true

            binding.ivMenu.onClick { NavigationHelper.goToSettings() }
            // Only the highlight is set here; currentTab keeps whatever value it already holds.
            selectTab(HISTORY_TAB_CALL)
            binding.tvHistoryTabCall.onClick {
                currentTab = HISTORY_TAB_CALL
                selectTab(HISTORY_TAB_CALL)
                loadHistory()
            }
            binding.tvHistoryTabMessage.onClick {
                currentTab = HISTORY_TAB_MESSAGE
                selectTab(HISTORY_TAB_MESSAGE)
                loadHistory()
            }
            binding.tvHistoryTabVoicemail.onClick {
                currentTab = HISTORY_TAB_VOICEMAIL
                selectTab(HISTORY_TAB_VOICEMAIL)
                loadHistory()
            }
            binding.tvGoSettings.onClick {
                    NavigationHelper.goToSettings(
                        NumIntentBuilder.build().param(SettingsFragment.EXTRA_OPTIONS_MENU, R.id.nav_setting_voicemail)
                    )
            }

            val scrollListener = NumberAdapterScrollListener(this)
            binding.itemList.addOnScrollListener(scrollListener)
            binding.itemList.setAdapter(adapter)
            binding.typeSpinner.setDropDownHorizontalOffset(dpToPx(24F))
        }

        // These observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again on the next onViewCreated.
        viewModel.homeState
            .observe(viewLifecycleOwner) { loadHistory() }

        UserSupportAgent.getUnreadCount()
            .observe(viewLifecycleOwner) { loadHistory() }

        val context = requireContext()
        // With READ_CONTACTS granted, observeData runs on each device-contacts emission; otherwise
        // it runs immediately.
        if (PermissionChecker.isGranted(context, Manifest.permission.READ_CONTACTS)) {
            ContactsAgent.getDeviceContacts()
                .observe(viewLifecycleOwner) { observeData() }
        } else {
            observeData()
        }

        UserInfoAgent.getActiveNumbers()
            .observe(viewLifecycleOwner) { loadHistory() }
        viewModel.adState
            .observe(viewLifecycleOwner) { loadHistory() }
    }

    /**
     * Delegates to the companion helper with this fragment.
     */
    fun revealNewItems() = revealNewItems(this)

    fun reload() = loadHistory()

    @JvmName("historyAdapter")
    fun getAdapter(): HistoryAdapter = adapter

    /** The tab and list names the tab handlers use. */
    var currentType: String
        get() = currentTab
        set(value) {
            // Writing this changes which list loadHistory submits, but not the tab highlight.
            currentTab = value
        }

    val historyAdapter: HistoryAdapter get() = adapter

    /**
     * Exposes the call list only, including the trailing spacer row when present.
     */
    val records: List<HistoryWrapper> get() = callItems

    fun switchType(tag: String) = selectTab(tag)

    companion object {
        private const val HISTORY_TAB_CALL = "call"
        private const val HISTORY_TAB_MESSAGE = "message"
        private const val HISTORY_TAB_VOICEMAIL = "voicemail"

        // Closes every row that is currently swiped open.
        @JvmStatic
        fun revealNewItems(fragment: HistoryFragment) {
            // Clears each expanded flag. Visible rows have their swipe layout closed with
            // animation; rows that are off screen or lack a swipe layout get notifyItemChanged
            // with a Unit payload, so rebinding reads expanded false and closes them. The list
            // index equals the adapter position because the adapter's current list is iterated.
            fragment.adapter.getCurrentList().forEachIndexed { index, item ->
                if (item.expanded) {
                    item.expanded = false
                    val itemView = fragment.binding.itemList
                        .getLayoutManager()?.findViewByPosition(index)
                    if (itemView != null) {
                        val swipe = itemView.findViewById<SwipeRevealLayout>(R.id.swipeLayout)
                        if (swipe != null) {
                            swipe.close(true)
                        } else {
                            fragment.adapter.notifyItemChanged(index, Unit)
                        }
                    } else {
                        fragment.adapter.notifyItemChanged(index, Unit)
                    }
                }
            }
        }
    }

    /**
     * Row identity and content changes are decided by HistoryWrapper's diffCallback when a new
     * list is submitted.
     */
    inner class HistoryAdapter : ListAdapter<HistoryWrapper, RecyclerView.ViewHolder>(
        HistoryWrapper.Companion.diffCallback
    ) {
        /**
         * Type 0 is a swipe row and type 1 the spacer; onCreateViewHolder throws for any other
         * value.
         */
        override fun getItemViewType(position: Int): Int {
            return getCurrentList().get(position).viewType
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Spacer holders need no binding.
            if (holder is ItemHolder) {
                val item = getCurrentList().get(position)
                val history = item.history
                if (history != null) {
                    val type = history.type
                    val binding = holder.binding
                    val message = when (type) {
                        "callInbound" -> {
                            // An inbound call counts as answered only when durationMs is positive;
                            // e.g. 0 shows the missed icon and text.
                            val text = if (history.durationMs > 0) {
                                binding.imageTwo.setImageResource(R.drawable.icon_call_inbound)
                                getString(R.string.text_call_inbound)
                            } else {
                                binding.imageTwo.setImageResource(R.drawable.icon_call_missed)
                                getString(R.string.text_missed_call)
                            }
                            binding.ivHistoryInfo.setVisibility(View.VISIBLE)
                            text
                        }
                        "callOutbound" -> {
                            binding.imageTwo.setImageResource(R.drawable.icon_call_outbound)
                            binding.ivHistoryInfo.setVisibility(View.VISIBLE)
                            getString(R.string.text_call_outbound)
                        }
                        "message" -> {
                            binding.imageTwo.setImageResource(R.drawable.icon_message)
                            binding.ivHistoryInfo.setVisibility(View.GONE)
                            history.message
                        }
                        "voicemail" -> {
                            binding.imageTwo.setImageResource(R.drawable.icon_voicemail_2)
                            binding.ivHistoryInfo.setVisibility(View.GONE)
                            getString(R.string.text_voicemail)
                        }
                        else -> "Unknown"
                    }

                    // A visible divider marks an unread row.
                    binding.divider.setVisibility( if (history.isRead) View.INVISIBLE else View.VISIBLE)
                    val name = history.callerName
                    // With a blank name the row falls back to a formatted number: caller for
                    // inbound and voicemail, callee for outbound and message rows (for messages
                    // that is sms.name).
                    val number = if (name.isBlank()) {
                        when (type) {
                            "callInbound" -> FormatUtils.formatPhoneNumber(history.callerNumber)
                            "callOutbound" -> FormatUtils.formatPhoneNumber(history.calleeNumber)
                            "message" -> FormatUtils.formatPhoneNumber(history.calleeNumber)
                            "voicemail" -> FormatUtils.formatPhoneNumber(history.callerNumber)
                            else -> history.callerNumber
                        }
                    } else name
                    binding.textOne.setText(number)
                    val timeText = FormatUtils.formatShortDate(history.timestamp)
                    binding.textThree.setText(timeText)


                    binding.textTwo.setText(message)
                    // Listeners are set on every bind, replacing those left on a recycled view by
                    // its previous item.
                    binding.ivHistoryInfo.onClick(OpenCallHistoryDetailClick(holder, this@HistoryAdapter, this@HistoryFragment))
                    // The default avatar shows while loading, on error, and through Glide's
                    // fallback when the URI is null.
                    Glide.with(this@HistoryFragment.requireContext()).load(history.contactPhotoUri).placeholder(R.drawable.icon_avatar_default).error(R.drawable.icon_avatar_default).fallback(R.drawable.icon_avatar_default).into(binding.circleImage)

                    // Syncs the recycled swipe layout to the item's expanded flag, animating only
                    // when the two differ, so a reused view does not keep another row's open
                    // state.
                    val shouldExpand = item.expanded
                    val isOpen = binding.swipeLayout.isOpened
                    if (shouldExpand != isOpen) {
                        if (shouldExpand) {
                            binding.swipeLayout.open(true)
                        } else {
                            binding.swipeLayout.close(true)
                        }
                    }

                    binding.swipeLayout.setSwipeListener(SwipeStateListener2(holder, this@HistoryAdapter))
                    binding.ivHistoryDelete.onClick { RemoveHistoryItemClick(holder, this@HistoryAdapter, this@HistoryFragment).invoke(it) }

                    binding.clHistoryContent.onClick {
                        NumberRowClickListener(
                            holder,
                            this@HistoryAdapter,
                            this@HistoryFragment
                        ).invoke(it)
                    }
                }
            }
        }

        /**
         * Swipe rows inflate SwipeItemBinding; spacer rows are a full-width Space 24dp high.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                0 -> {
                    val inflater = LayoutInflater.from(parent.context)
                    val binding = SwipeItemBinding.inflate(inflater, parent, false)
                    return ItemHolder(binding)
                }
                1 -> {
                    val space = Space(parent.context)
                    val height = dpToPx(24F)
                    space.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        height
                    )
                    return SpaceHolder(space)
                }
                else -> throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }

        inner class ItemHolder(val binding: SwipeItemBinding) : RecyclerView.ViewHolder(binding.getRoot())

        inner class SpaceHolder(v: View) : RecyclerView.ViewHolder(v)

        /**
         * Submits a copy so later changes to the caller's list do not reach the adapter; setData
         * is an alias.
         */
        fun submitItems(items: List<HistoryWrapper>) = submitList(items.toList())

        fun setData(items: List<HistoryWrapper>) = submitItems(items)
    }
}
