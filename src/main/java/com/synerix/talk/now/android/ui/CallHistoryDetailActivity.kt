/*
 * Lists the stored calls exchanged with one remote number, optionally limited to one own number,
 * and lets the user select rows and delete them. onCreate reads both numbers from the intent,
 * fills the header from the contacts lookup and observes the shared CallHistoryStorage.callHistory
 * LiveData. refreshViews rebuilds the rows from that LiveData's current value. Selection mode is
 * one flag that enterSelectionMode, exitSelectionMode and deleteSelected change together with the
 * rows' edit state, followed by invalidateOptionsMenu so the delete item follows it. Deleting
 * first removes the records from the LiveData, then removes them from storage on an IO coroutine.
 */
package com.synerix.talk.now.android.ui

import app.ui.listeners.AppBarScaleListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bean.CallHistoryEntity
import app.callhistory.CallHistoryStorage
import app.contact.ContactsAgent
import app.databinding.AppBarBaseBinding
import app.databinding.CheckBoxBinding
import app.format.FormatUtils
import app.history.CallHistoryWrapper
import app.ui.listeners.BaseActivity
import app.ui.listeners.CallHistoryBackClickListener
import app.ui.listeners.CallHistoryCheckedListener
import app.ui.listeners.CallHistoryLongClickListener
import app.ui.listeners.ActivityInnerFactory
import app.ui.listeners.ClickActionHandler2
import app.ui.listeners.ScreenActionHandler
import app.login.UiCallback
import androidx.core.view.ViewCompat
import view.setOnClick
import com.bumptech.glide.Glide
import com.synerix.talk.now.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The calls between one own number (extra local_num) and one other number (extra remote_num),
 * newest first. A long press starts selecting rows, which the menu then deletes.
 */
class CallHistoryDetailActivity : BaseActivity() {

    lateinit var binding: AppBarBaseBinding

    @JvmField
    var isSelectionMode = false

    /**
     * Built on first use by ActivityInnerFactory, and the result is cast to this activity's inner
     * Adapter.
     */
    private val adapter by lazy { ActivityInnerFactory(this, 0).invoke() as Adapter }
    /**
     * Compared for equality with FormatUtils.extractDigits of each call's other party, so a call
     * matches only when this value equals that digit form exactly.
     */
    private var remoteNumber = ""

    /** The other party's number, as the call button dials it. */
    val phoneNumber: String get() = remoteNumber
    /**
     * Empty means calls on any own number are listed.
     */
    private var localNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_call_history_detail)
        // A missing extra becomes an empty string rather than null.
        remoteNumber = intent.getStringExtra("remote_num").orEmpty()
        localNumber = intent.getStringExtra("local_num").orEmpty()

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(CallHistoryBackClickListener(this))
        binding.appBar.addOnOffsetChangedListener(AppBarScaleListener(this))
        binding.startContainer.setOnClick(ClickActionHandler2(this, 0))
        // The insets go to UiCallback kind 1 and are then returned unchanged to the view system.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            UiCallback(this, 1).invoke(insets)
            insets
        }

        // resolveDisplayName gives a pair that is split into the shown name and the photo source.
        val (name, photoUri) = ContactsAgent.resolveDisplayName(remoteNumber)
        binding.titleText.text = name
        binding.subtitleText.text = FormatUtils.formatPhoneNumber(remoteNumber)
        // The default avatar shows while loading, when loading fails, and as Glide's fallback when
        // photoUri is null.
        Glide.with(this).load(photoUri).placeholder(R.drawable.icon_avatar_default)
            .error(R.drawable.icon_avatar_default).fallback(R.drawable.icon_avatar_default)
            .into(binding.profileImage)

        binding.itemList.layoutManager = LinearLayoutManager(this)
        binding.itemList.adapter = adapter
        // The observer is tied to this activity's lifecycle, so updates reach it only while the
        // activity is at least started and stop at destroy; loadCallHistoryList then asks the
        // storage for the list.
        CallHistoryStorage.callHistory.observe(this, ScreenActionHandler(this, 0)::invoke)
        CallHistoryStorage.loadCallHistoryList()

        // While rows are being selected, back only leaves selection mode and the screen stays
        // open.
        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isSelectionMode) {
                    exitSelectionMode()
                } else {
                    finish()
                }
            }
        })
    }

    fun refreshViews() {
        // A null list counts as empty. Any callType other than "inbound", including null, becomes
        // "callOutbound". The duration is end minus start: 1000 and 66000 give 65000 ms, which a
        // row shows as 1:05. A row is spam only when the X-spam header is exactly "spam".
        // isEditMode copies the current mode.
        val rows = CallHistoryStorage.callHistory.value.orEmpty().filter { isBetweenNumbers(it) }.map { call ->
            CallHistoryWrapper(
                id = call.id,
                callerNumber = call.callerNumber.orEmpty(),
                calleeNumber = call.calleeNumber.orEmpty(),
                type = if (call.callType == "inbound") "callInbound" else "callOutbound",
                timestamp = call.callTimestamp,
                durationMillis = (call.endTimestamp - call.startTimestamp).toInt(),
                isSpam = call.customHeaders?.get("X-spam") == "spam",
                isEditMode = isSelectionMode
            )
        }
        // submitList diffs against the shown rows with CallHistoryWrapper.diffCallback, and
        // actionText is visible only when no call matches.
        adapter.submitList(rows)
        binding.actionText.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
    }

    // The other party is the caller of an inbound call and the callee of an outbound one.
    private fun isBetweenNumbers(call: CallHistoryEntity): Boolean {
        // The other-party number must match in every case; the own number is checked only when
        // localNumber is not empty.
        val inbound = call.callType == "inbound"
        val other = if (inbound) call.callerNumber else call.calleeNumber
        val own = if (inbound) call.calleeNumber else call.callerNumber
        return FormatUtils.extractDigits(other) == remoteNumber &&
            (localNumber.isEmpty() || FormatUtils.extractDigits(own) == localNumber)
    }

    fun enterSelectionMode() {
        isSelectionMode = true
        // Each row is copied with its checkbox shown and unchecked, so every selection starts
        // empty; invalidateOptionsMenu makes onPrepareOptionsMenu show the delete item.
        adapter.submitList(adapter.currentList.map { it.copy(isEditMode = true, checked = false) })
        invalidateOptionsMenu()
    }

    fun exitSelectionMode() {
        isSelectionMode = false
        // Each row loses its checkbox and check, and the menu is prepared again so delete hides.
        adapter.submitList(adapter.currentList.map { it.copy(isEditMode = false, checked = false) })
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The item is always added, and onPrepareOptionsMenu controls whether it is visible.
        menu.add(Menu.NONE, MENU_DELETE, Menu.NONE, R.string.delete)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val delete = menu.findItem(MENU_DELETE)
        delete?.isVisible = isSelectionMode
        // Delete is enabled only while at least one row is checked.
        delete?.isEnabled = adapter.currentList.any { it.checked }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != MENU_DELETE) return super.onOptionsItemSelected(item)
        deleteSelected()
        return true
    }

    private fun deleteSelected() {
        // Records are matched by id; `all - removed.toSet()` then removes those exact entities
        // from the current value.
        val ids = adapter.currentList.filter { it.checked }.map { it.id }.toSet()
        val all = CallHistoryStorage.callHistory.value.orEmpty()
        val removed = all.filter { it.id in ids }
        // The flag is cleared before the LiveData is set, so rows rebuilt by refreshViews from the
        // new value come back without checkboxes.
        isSelectionMode = false
        CallHistoryStorage.callHistory.value = all - removed.toSet()
        // MainScope is not tied to this activity, so the storage deletions carry on after the
        // screen closes.
        MainScope().launch(Dispatchers.IO) {
            removed.forEach { CallHistoryStorage.deleteRecord(it) }
        }
        invalidateOptionsMenu()
    }

    inner class Adapter : ListAdapter<CallHistoryWrapper, Adapter.CallHolder>(CallHistoryWrapper.diffCallback) {

        inner class CallHolder(val binding: CheckBoxBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallHolder =
            CallHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_call_history_item, parent, false))

        /**
         * The title is outbound for "callOutbound"; for other types it is inbound when
         * durationMillis > 0 and missed otherwise, so a call with 0 ms is missed. Negative
         * durations count as 0 seconds: 65000 ms shows as 1:05 and -20 ms as 0:00.
         */
        override fun onBindViewHolder(holder: CallHolder, position: Int) {
            val item = getItem(position)
            val row = holder.binding
            row.titleText.setText(
                when {
                    item.type == "callOutbound" -> R.string.text_call_outbound
                    item.durationMillis > 0 -> R.string.text_call_inbound
                    else -> R.string.text_missed_call
                }
            )
            row.subtitleText.text = FormatUtils.formatShortDate(item.timestamp)
            val seconds = maxOf(item.durationMillis, 0) / 1000
            row.detailText.text = String.format("%d:%02d", seconds / 60, seconds % 60)
            row.valueText.visibility = if (item.isSpam) View.VISIBLE else View.GONE
            /**
             * The old listener is removed first, so setting the recycled row's check state does
             * not fire the listener of the item previously bound to it.
             */
            row.checkBox.setOnCheckedChangeListener(null)
            row.checkBox.isChecked = item.checked
            row.checkBox.visibility = if (item.isEditMode) View.VISIBLE else View.GONE
            /**
             * A new listener bound to this row's item is attached only after the state is set.
             */
            row.checkBox.setOnCheckedChangeListener(CallHistoryCheckedListener(item, this@CallHistoryDetailActivity))
            row.root.setOnLongClickListener(CallHistoryLongClickListener(this@CallHistoryDetailActivity))
        }
    }

    companion object {
        const val DEFAULT_INT = 0
        /**
         * Menu item id that onOptionsItemSelected and onPrepareOptionsMenu look up.
         */
        private const val MENU_DELETE = 1
    }

    /** Where the header's app bar is: at rest, partly scrolled, or collapsed to the toolbar. */
    enum class AppBarState { Idle, Expanded, Collapsed }

    /**
     * Starts at Idle and is changed only through setState.
     */
    var appBarState = AppBarState.Idle

    fun setState(state: AppBarState) {
        appBarState = state
    }
}
