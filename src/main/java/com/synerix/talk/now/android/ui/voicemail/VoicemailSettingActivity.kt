/*
 * Runs the voicemail settings screen for one phone number. A switch turns voicemail on or off, and
 * a swipeable list lets the user pick the active greeting, which is the item whose bean has
 * isDefault set. onCreate binds the switch to the stored setting in UserSettingsAgent and observes
 * the greeting list that VoicemailSettingAgent caches for each number. saveChanges compares the
 * screen with the stored state and starts a request for each difference, with progress posted to
 * updateLiveEvent and syncLiveEvent, which isLoadingFinished reads. handleBack makes the same
 * comparison and asks the user before unsaved edits are discarded.
 */
package com.synerix.talk.now.android.ui.voicemail

import app.voicemail.SyncState2
import app.voicemail.UpdateState
import app.voicemail.VoicemailSettingAgent
import analytics.Analytics
import app.auth2.MultiActionClickHandler
import account.PhoneNumberFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.ActivityClickHandler
import app.ui.listeners.BaseActivity
import app.ui.listeners.ClickActionCallback
import app.ui.listeners.HelpTopQuestionListener
import app.ui.listeners.ScreenActionCallback
import app.ui.listeners.ScreenActionHandler2
import app.ui.listeners.ViewActionCallback
import com.synerix.talk.now.android.R
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.RecyclerSwitchBinding
import app.databinding.SingleTextBinding
import app.databinding.SingleTextHolderBinding
import app.databinding.SwipeRowBinding
import events.EventSink
import app.contacts.GreetingWrapper
import app.calls.history.ActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.user.UserSettingsAgent
import voicemail.CancelClickListener
import voicemail.DiscardClickListener
import voicemail.GreetingActionClickHandler
import voicemail.GreetingSwitchListener
import voicemail.GreetingToggleClickHandler
import voicemail.ScrollStateListener
import voicemail.SyncLiveEventFactory
import voicemail.ToggleLiveEventFactory
import voicemail.UpdateLiveEventFactory
import voicemail.VoicemailSettingViewModel
import view.setOnClick
import app.ui.listeners.ModalDialogFragment
import app.format.formatPhoneNumber
import app.ui2.hideKeyboard

class VoicemailSettingActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other use. The companion's closeSwipeLayouts reaches the
     * list through this field on the activity passed to it.
     */
    lateinit var binding: RecyclerSwitchBinding
    /**
     * Created on first access, and onCreate attaches it to the greeting list.
     */
    val adapter by lazy { GreetingAdapter() }
    private val viewModel by viewModels<VoicemailSettingViewModel>()

    /**
     * Holds the state of the voicemail switch request. It is null until saveChanges starts a
     * request and sets it to Updating. isLoadingFinished treats only null or UpdateSuccess as
     * done.
     */
    private val updateLiveEvent by lazy(UpdateLiveEventFactory())
    /**
     * Passed to VoicemailSettingAgent.updateGreeting as the sink for greeting progress.
     * isLoadingFinished treats only null or SyncState2.Success as done.
     */
    private val syncLiveEvent by lazy(SyncLiveEventFactory(0))
    val toggleLiveEvent by lazy(ToggleLiveEventFactory())

    private val progressDialog by lazy { ModalDialogFragment() }

    val insetsViewModel = viewModels<VoicemailSettingViewModel>()

    /**
     * Both isSaveClicked and shouldFinishUpdate return true only when this flag is set and
     * isLoadingFinished also returns true.
     */
    var saveClicked = false

    /**
     * Evaluated once on first access, and the phoneNumber getter returns that same value
     * afterwards.
     */
    private val phoneNumberLazy = lazy(PhoneNumberFactory(1))

    /**
     * The callback is created enabled and registered in onCreate, so a system back press goes to
     * handleBack, which decides whether to finish or to show the discard dialog.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }

    override fun isAccountScreen(): Boolean = true

    fun isSaveClicked(): Boolean = saveClicked && isLoadingFinished()

    fun shouldFinishUpdate(): Boolean = saveClicked && isLoadingFinished()

    /** Closes any swiped-open row before a greeting is opened for editing. */
    fun prepareEditing() {
        closeSwipeLayouts(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent(null, "sn_13_vm_show")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voicemail)
        onBackPressedDispatcher.addCallback(backCallback)

        // A blank number leaves nothing to show, so the activity finishes without setting up its
        // views. The three event observers at the end of onCreate are still registered in both
        // branches.
        if (phoneNumber.isBlank()) {
            finish()
        } else {
            setupEdgeToEdge(
                ViewActionCallback(
                    this,
                    5
                ),
                binding
            )

            binding.ivBack.setOnClick(HelpTopQuestionListener(this, 3))
            binding.titleText.text = getString(R.string.voicemail_title, phoneNumber.formatPhoneNumber())
            binding.subtitleText.setOnClick(EventSink(this, 4))
            binding.toggle.setOnCheckedChangeListener(GreetingSwitchListener(this))
            // Tells RecyclerView that changes to the adapter's content do not change the list
            // view's own size.
            binding.rvGreeting.setHasFixedSize(true)
            binding.rvGreeting.adapter = adapter

            val number = phoneNumber
            val greetingLiveData = if (number.isNotBlank()) {
                // getOrPut keeps one MutableLiveData per number inside the agent, so a later visit
                // reuses a list that is already cached. On a first visit it creates an empty
                // holder whose value is null.
                val liveData = VoicemailSettingAgent.liveDataByNumber.getOrPut(number) { MutableLiveData() }
                val greetings = liveData.value
                if (!greetings.isNullOrEmpty()) {
                    // Select the built-in greeting when no greeting is marked as active yet.
                    if (greetings.none { it.bean.isDefault }) {
                        // The existing item is changed in place. If no item has the id "default",
                        // nothing is flagged and no row shows the check mark.
                        greetings.firstOrNull { it.bean.id == "default" }?.bean?.isDefault = true
                    }
                } else {
                    // A null or empty cache calls fetchGreetings for this number instead of
                    // picking a default.
                    VoicemailSettingAgent.fetchGreetings(number)
                }
                liveData
            } else {
                null
            }
            greetingLiveData?.observe(this, MultiActionClickHandler(this, 3))

            // The switch starts from the stored setting, and the greeting list is visible only
            // while that setting is on.
            binding.toggle.setChecked(UserSettingsAgent.isVoicemailEnabled(phoneNumber))
            binding.rvGreeting.visibility = if (binding.toggle.isChecked()) View.VISIBLE else View.GONE
            binding.rvGreeting.addOnScrollListener(ScrollStateListener(this))
            if (!UserSettingsAgent.isLoaded) UserSettingsAgent.fetchUserSettings()
        }

        syncLiveEvent.observe(this, ActivityClickHandler(this, 6))
        toggleLiveEvent.observe(this, ScreenActionCallback(this, 7)::invoke)
        updateLiveEvent.observe(this, ClickActionCallback(this, 5)::invoke)
    }

    /**
     * Starts saving the voicemail switch and the selected greeting.
     * Returns true when there was nothing to save.
     */
    fun saveChanges(): Boolean {
        var hasChanged = false
        // The switch counts as changed only when it differs from the stored setting, for example
        // stored off and switched on.
        if (binding.toggle.isChecked != UserSettingsAgent.isVoicemailEnabled(phoneNumber)) {
            hasChanged = true
            val number = phoneNumber
            val liveData = updateLiveEvent
            val enabled = UserSettingsAgent.isVoicemailEnabled(number)
            // Updating is set on the main thread before the IO coroutine starts, so
            // isLoadingFinished returns false as soon as this method returns.
            liveData.value = UpdateState.Updating
            MainScope().launch(Dispatchers.IO) {
                UserSettingsAgent.switchVoicemail(number, enabled, liveData)
            }
        }

        // The selected greeting is the first list item flagged isDefault. If no item is flagged,
        // no greeting update is sent.
        val v = adapter.currentList.firstOrNull { it.bean.isDefault }?.bean
        if (v != null && VoicemailSettingAgent.isActiveGreetingChanged(
                phoneNumber,
                v,
            )
        ) {
            hasChanged = true
            VoicemailSettingAgent.updateGreeting(
                phoneNumber,
                v,
                syncLiveEvent
            )
        }
        if (hasChanged) {
            Analytics.logEvent(null, "sn_13_vm_save")
        }

        // The result is inverted. With neither the switch nor the greeting changed, the method
        // returns true and sends no request and no analytics event.
        return !hasChanged
    }

    fun handleBack() {
        Analytics.logEvent(null, "sn_13_vm_back")
        // The switch is checked first. If it differs from the stored setting, the dialog is shown
        // and the greeting check is skipped.
        if (binding.toggle.isChecked != UserSettingsAgent.isVoicemailEnabled(phoneNumber)) {
            MaterialAlertDialogBuilder(this)
                .setMessage(R.string.voicemail_exit_message)
                .setPositiveButton(R.string.discard_changes, DiscardClickListener(this))
                .setNegativeButton(R.string.cancel, CancelClickListener(this))
                .show()
            return
        }

        // This point is reached only when the switch is unchanged. With no selected greeting there
        // is no greeting change to compare, so the screen closes.
        val v = adapter.currentList.firstOrNull { it.bean.isDefault } ?: run {
            finish()
            return
        }
        if (VoicemailSettingAgent.isActiveGreetingChanged(
                phoneNumber,
                v.bean
            )
        ) {
            MaterialAlertDialogBuilder(this)
                .setMessage(R.string.voicemail_exit_message)
                .setPositiveButton(R.string.discard_changes, DiscardClickListener(this))
                .setNegativeButton(R.string.cancel, CancelClickListener(this))
                .show()
            return
        }
        finish()
    }

    val phoneNumber: String
        get() {
            return phoneNumberLazy.value
        }

    companion object {
        const val defaultPlanId = 0
        const val DEFAULT_INT = 0

        fun dismissKeyboard(activity: VoicemailSettingActivity) {
            // currentFocus is null when no view has focus, and then nothing happens.
            activity.currentFocus?.hideKeyboard()
        }

        /**
         * Closes every swipe row of the greeting list that is currently open.
         */
        fun closeSwipeLayouts(binding: VoicemailSettingActivity) {
            // Positions come from the adapter's list, but findViewByPosition returns null for a
            // position with no laid-out view, such as a row scrolled off screen. Only rows that
            // have a view can be closed. If the layout manager is not a LinearLayoutManager, the
            // safe cast yields null and nothing is closed.
            val tmpList = binding.adapter.currentList
            tmpList.forEachIndexed { i, _ ->
                val layoutManager = binding.binding.rvGreeting.layoutManager as? LinearLayoutManager
                val layout = layoutManager?.findViewByPosition(i)
                if (layout is SwipeRevealLayout && layout.isOpened) {
                    layout.close(true)
                }
            }
        }
    }

    /**
     * Items are diffed with GreetingWrapper.DIFF_CALLBACK, and each item's type field picks its
     * row layout through getItemViewType.
     */
    inner class GreetingAdapter :
        ListAdapter<GreetingWrapper, GreetingAdapter.GreetingHolder>(GreetingWrapper.DIFF_CALLBACK) {

        override fun getItemViewType(position: Int): Int {
            val v = this.currentList[position]
            return v.type
        }

        override fun onBindViewHolder(holder: GreetingHolder, position: Int) {
            val i = this.currentList[position]
            val itemBinding = holder.itemBinding
            val bean = i.bean

            if (itemBinding is SwipeRowBinding) {
                itemBinding.actionLabel.text = bean.label
                if (bean.isDefault) {
                    // The end drawable marks the selected greeting. The else branch clears it
                    // because a recycled holder may still show the mark from an earlier row.
                    itemBinding.actionLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_checked,
                        0
                    )
                } else {
                    itemBinding.actionLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
                val isLocked = bean.isLocked
                val leftIcon = itemBinding.leftIcon
                val rightIcon = itemBinding.rightIcon
                val swipeLayout = itemBinding.swipeLayout
                // Locked rows cannot be dragged open, and their icon listeners are removed.
                // Without this, a recycled holder could keep listeners bound to a different item.
                if (isLocked) {
                    swipeLayout.setLockDrag(true)
                    rightIcon.setOnClickListener(null)
                    leftIcon.setOnClickListener(null)
                } else {
                    swipeLayout.setLockDrag(false)
                    rightIcon.setOnClick(ActionListener(2, this@VoicemailSettingActivity, i)::invoke)
                    leftIcon.setOnClick(
                        GreetingActionClickHandler(
                            this@VoicemailSettingActivity,
                            i
                        )
                    )
                }
                // The content tap listener is set on locked and unlocked rows alike.
                itemBinding.contentLayout.setOnClick(
                    GreetingToggleClickHandler(
                        holder,
                        this,
                        i,
                        this@VoicemailSettingActivity
                    )
                )
            } else if (itemBinding is SingleTextBinding) {
                itemBinding.root.setOnClick(ScreenActionHandler2(this@VoicemailSettingActivity, 4))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GreetingHolder {
            val layoutInflater = this@VoicemailSettingActivity.layoutInflater
            return GreetingHolder(
                when (viewType) {
                    // View type 0 inflates SingleTextHolderBinding, which onBindViewHolder does
                    // not touch. Type 1 inflates the swipe row, and any other value inflates
                    // SingleTextBinding, which gets a click handler when bound.
                    0 -> SingleTextHolderBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )

                    1 -> SwipeRowBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )

                    else -> SingleTextBinding.inflate(layoutInflater, parent, false)
                }
            )
        }

        /**
         * The binding is kept as the general ViewDataBinding so that onBindViewHolder can branch
         * on its concrete type.
         */
        inner class GreetingHolder(
            val itemBinding: ViewDataBinding,
        ) :
            RecyclerView.ViewHolder(itemBinding.root)

    }

    fun hideLoading() {
        // Checking the tag first means the dialog is dismissed only when a fragment with that tag
        // is present, as showLoading adds it.
        if (supportFragmentManager.findFragmentByTag("ThemeLoadingDialog") != null) {
            progressDialog.dismissAllowingStateLoss()
        }
    }

    fun isLoadingFinished(): Boolean {
        // For example, a sync in Success with the update still Updating gives false. Both values
        // null, as before any save, gives true.
        val currentState = syncLiveEvent.value
        val syncDone = currentState == null || (currentState is SyncState2.Success)
        val updateDone =
            updateLiveEvent.value == null || (updateLiveEvent.value == UpdateState.UpdateSuccess)
        return syncDone && updateDone
    }

    fun showLoading() {
        // The tag check stops the same fragment instance from being shown again while it is still
        // added, which FragmentManager would reject.
        if (supportFragmentManager.findFragmentByTag("ThemeLoadingDialog") == null) {
            progressDialog.show(supportFragmentManager, "ThemeLoadingDialog")
        }
    }


}
