package com.synerix.talk.now.android.ui.message

import com.hbb20.CCPCountry
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.BaseActivity
import app.ui.listeners.ModalDialogFragment
import app.bean.MessageBean
import app.bean.MessageType
import app.chat.ui.AttachViewModel
import app.chat.ui.TakePhotoCallback
import app.chat.ui.PermissionResultCallback
import chat.ImageActionListener
import app.chat.ui.InputTextWatcher
import app.chat.ui.MessageAdapter
import chat.MessageAttachLauncher
import app.chat.ui.MessageWindowInsetsListener
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.iap.SkipTrialIapActivity
import com.synerix.talk.now.android.ui.iap.UpgradeAccessIapActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.remoteconfig.RemoteConfigReader
import app.contact.ContactsAgent
import app.context.AppContextProvider
import app.core.NetworkState
import app.databinding.EditListBinding
import app.dialog2.CreditOutPopup
import app.dialog2.InfoDialog
import dialog.PendingDialog
import dialog.WarningDialog
import app.callhistory.MessageProviderImpl
import app.format.FormatUtils
import app.iap.ui.ExpiringNumberIapRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.firebase.NotificationHelper
import popup.KeyboardHeightPopup
import app.popup.MessageCountListener
import app.user.UserInfoAgent
import util.KeyboardAdjuster
import view.setOnClick
import app.ui2.hideEditTextKeyboard
import router.ActivityRouter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.measurement2.DialHelper
import app.ui.listeners.ContinueActionHandler
import app.ui.listeners.LinkUiEvent
import app.ui.listeners.MainActionListener
import com.synerix.talk.now.android.ui.contact.ContactDetailActivity
import java.util.UUID

class MessageActivity : BaseActivity(), MessageCountListener {

    lateinit var binding: EditListBinding

    var adapter: MessageAdapter? = null

    val messages = arrayListOf<MessageBean>()

    val messageViewModel: AttachViewModel by viewModels()

    var fromNumber: String = ""

    var toNumber: String = ""

    /** The other number of the conversation. */
    val callerNumber: String get() = toNumber

    var progressDialogFragment: ModalDialogFragment? = null

    var messageDialog: InfoDialog? = null

    var pendingDialog: PendingDialog? = null

    var warningDialog: WarningDialog? = null

    var menuPopup: KeyboardHeightPopup? = null

    @Volatile
    var isSavedContact = false

    lateinit var conversationId: String

    var hasMessages = false

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // Starting a drag hides the keyboard, which does nothing while hasMessages is
                // false.
                hideKeyboard()
            }
        }
    }

    override fun onMessageCountChanged(count: Int) {
        hasMessages = count > 0
        if (count > 0) {
            if (messages.isNotEmpty()) {
                // Guarded so an empty list never scrolls to index -1.
                binding.resultList.smoothScrollToPosition(messages.size - 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message)

        // conversationId is assigned before validation so the lateinit is set even on the finish
        // path.
        conversationId = intent?.getStringExtra("ket_conversation_id") ?: ""
        fromNumber = intent?.getStringExtra("ket_conversation_from") ?: ""
        toNumber = intent?.getStringExtra("ket_conversation_to") ?: ""
        // Any missing extra (read as "") closes the screen before listeners, observers or the
        // popup are set up.
        if (!Launcher.isValidConversation(conversationId, fromNumber, toNumber)) {
            finish()
            return
        }

        // Transparent status bar drawn behind the content, with dark status bar icons
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = resources.getColor(android.R.color.transparent)

        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            MessageWindowInsetsListener(this)
        )

        binding.resultList.addOnScrollListener(scrollListener)
        val messageAdapter = MessageAdapter()
        // isSavedContact is read when a resend happens, not when the listener is created.
        messageAdapter.resendListener = { message ->
            MessageProviderImpl.sendMessage(message, isSavedContact, true)
        }
        messageAdapter.actionListener = ImageActionListener(this)
        adapter = messageAdapter
        val layoutManager = LinearLayoutManager(this)
        binding.resultList.layoutManager = layoutManager
        binding.resultList.adapter = adapter

        binding.clearIcon.setOnClick {
            if (!canSendMessage()) {
                // Whitespace-only input sends nothing; the field is cleared only inside
                // sendMessage.
                val text = binding.etMessage.text?.toString()?.trim().orEmpty()
                if (text.isNotEmpty()) {
                    sendMessage(MessageType.TEXT, text, null, UUID.randomUUID().toString(), null)
                }
            }
        }
        binding.ivBack.setOnClick {
            finish()
        }
        binding.searchIcon.setOnClick {
            onDialerClicked(
                phoneNumber = toNumber,
                fromNumber = fromNumber
            )
        }
        binding.contactLayout.setOnClick {
            openContactDetail(toNumber, conversationId)
        }
        binding.backIcon.setOnClick {
            if (!canSendMessage()) {
                MessageAttachLauncher.openAttachDialog(this)
            }
        }
        binding.etMessage.addTextChangedListener(InputTextWatcher(this))
        MessageProviderImpl.messagesUpdatedConversation.observe(this) {
            if (it == conversationId) {
                bindConversation()
            }
        }
        MessageProviderImpl.messageUpdates.observe(this) {
            if (it.conversationId == conversationId) {
                binding.resultList.smoothScrollToPosition(adapter?.itemCount ?: 0)
            }
        }
        // A failed send shows its error, or puts a refused text's rewrite into the input.
        MessageProviderImpl.messageUpdates.observe(this, MainActionListener(this, 0)::invoke)
        // The stored messages of the conversation fill the list.
        messageViewModel.attachments.observe(this, ContinueActionHandler(this, 4)::invoke)
        // A picked or taken image is uploaded and sent.
        messageViewModel.pendingImageUri.observe(this, LinkUiEvent(this, 3)::invoke)
        messageViewModel.discardedEvents.observe(this) { discardedEvent ->
            if (discardedEvent.isTooManyEvents()) {
                binding.resultList.scrollToPosition(0)
            }
        }
        messageViewModel.loadingEvents.observe(this) { loadingEvent ->
            if (loadingEvent.isLoading) {
                showProgress()
            } else {
                dismissProgress()
            }
        }
        KeyboardAdjuster(this, 0)
        val viewModel = messageViewModel
        // Result launchers have to be registered before the activity is started, so this stays in
        // onCreate.
        viewModel.permissionLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), PermissionResultCallback(viewModel))
        viewModel.takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), TakePhotoCallback(viewModel))
        menuPopup = KeyboardHeightPopup(this)

        bindConversation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is cleared before dismissing so the popup keeps no reference to this
        // activity.
        menuPopup?.callback = null
        menuPopup?.dismiss()
        menuPopup = null
        hideKeyboard()
        adapter?.resendListener = null
        // State may already be saved by now, so a plain dismiss could throw.
        progressDialogFragment?.dismissAllowingStateLoss()
        progressDialogFragment = null
        dismissDialogs()
    }

    override fun isAccountScreen(): Boolean {
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val convId = intent.getStringExtra("ket_conversation_id") ?: ""
        val from: String = intent.getStringExtra("ket_conversation_from") ?: ""
        val to: String = intent.getStringExtra("ket_conversation_to") ?: ""
        // An invalid intent is ignored and the current conversation stays bound.
        if (!Launcher.isValidConversation(convId, from, to)) {
            return
        }

        conversationId = convId
        fromNumber = from
        toNumber = to
        MessageProviderImpl.activeConversationId = convId

        bindConversation()
    }

    override fun onPause() {
        super.onPause()
        // The popup calls back only while this activity is resumed.
        menuPopup?.callback = null
    }

    override fun onResume() {
        super.onResume()
        menuPopup?.callback = this
    }

    override fun onStart() {
        super.onStart()
        // The conversation is marked active only between onStart and onStop.
        MessageProviderImpl.activeConversationId = conversationId
    }

    override fun onStop() {
        super.onStop()
        MessageProviderImpl.activeConversationId = null
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The popup is created in onCreate but shown only once the window has focus.
            menuPopup?.showAtAnchor()
        }
    }

    object Launcher {

        fun isValidConversation(conversationId: String, from: String, to: String): Boolean {
            return !TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)
                    && !TextUtils.isEmpty(conversationId)
        }

        fun openConversation(
            context: Context,
            convId: String,
            localNumber: String,
            remoteNumber: String,
        ) {
            // Notifications of a conversation are keyed by the remote number's hash
            runCatching {
                val manager = AppContextProvider.get().getSystemService(NotificationManager::class.java)
                val notificationId = remoteNumber.hashCode()
                // The per-local-number id registry is kept in step with the cancelled
                // notification.
                NotificationHelper.messageNtfIds[localNumber]?.remove(notificationId)
                manager.cancel(notificationId)
            }
            // The pull runs on its own scope, even when the ids are empty and no activity starts.
            MainScope().launch {
                MessageProviderImpl.pullMessagesForConversation(Int.MAX_VALUE, convId)
            }
            // Same rule as isValidConversation; onCreate would finish on anything less.
            if (!TextUtils.isEmpty(localNumber) && !TextUtils.isEmpty(remoteNumber)
                && !TextUtils.isEmpty(convId)
            ) {
                val intent = Intent(context, MessageActivity::class.java)
                intent.putExtra("ket_conversation_id", convId)
                intent.putExtra("ket_conversation_from", localNumber)
                intent.putExtra("ket_conversation_to", remoteNumber)
                context.startActivity(intent)
            }
        }
    }

    fun dismissDialogs() {
        messageDialog?.dialog?.dismiss()
        messageDialog = null
        pendingDialog?.dialog?.dismiss()
        pendingDialog = null
        warningDialog?.dialog?.dismiss()
        warningDialog = null
    }

    fun hideKeyboard() {
        if (hasMessages) {
            binding.etMessage.hideEditTextKeyboard()
        }
    }

    /**
     * Returns true when sending is blocked and the user has been redirected instead.
     */
    fun canSendMessage(): Boolean {
        // The sender is looked up by comparing FormatUtils.extractDigits of both numbers, so only
        // that digit form has to match, not the stored formatting.
        val number = UserInfoAgent.activeNumbers.value?.firstOrNull {
            FormatUtils.extractDigits(it.number) == FormatUtils.extractDigits(fromNumber)
        }
        // A sender that is not among the active numbers, including when that list has no value
        // yet, blocks sending and routes home.
        if (number == null) {
            ActivityRouter.openHome(this)
            return true
        }
        // Both expired branches block; restore only picks the purchase screen over a toast.
        if (number.isExpired()) {
            if (number.restore) {
                ExpiringNumberIapRouter.openExpiredIap(number, this)
            } else {
                Toast.makeText(
                    this,
                    R.string.expiring_products_token_expired,
                    Toast.LENGTH_SHORT
                ).show()
            }
            return true
        }
        if (!UserInfoAgent.hasCredit()) {
            if (UserInfoAgent.hasSubscription()) {
                val intent = Intent(this, SkipTrialIapActivity::class.java)
                intent.putExtra("credit_ran_out", true)
                startActivity(intent)
            } else {
                CreditOutPopup(this).show()
            }
            return true
        }
        // && binds tighter than ||, so sending is allowed when the number is out of trial with
        // messaged != 0, or whenever is_block_trial_msg is off; otherwise the user goes to the
        // upgrade screen.
        if (!number.inTrials && number.messaged != 0 || !RemoteConfigReader.getBoolean("is_block_trial_msg")) {
            return false
        }
        val intent = Intent(this, UpgradeAccessIapActivity::class.java)
        intent.putExtra("number", number.number)
        // A null productId fails the prefix test, so it gets "renew".
        if (number.productId?.startsWith("ad_") == true) {
            intent.putExtra("iap_action", "upgrade")
        } else {
            intent.putExtra("iap_action", "renew")
        }
        startActivity(intent)
        return true
    }

    fun sendMessage(
        messageType: MessageType,
        body: String,
        mediaUrl: String?,
        localPath: String,
        extra: String?,
    ) {
        // Only an explicit false counts as offline; a null instance or value lets the send go
        // ahead.
        val netDisconnected = NetworkState.instance?.isConnected?.value == false
        if (netDisconnected) {
            val title = getString(R.string.error)
            val message = getString(R.string.message_send_error)
            showErrorDialog(title, message)
            return
        }

        val bean = MessageBean(
            fromNumber,
            toNumber,
            body,
            mediaUrl,
            messageType.name.lowercase(),
            conversationId,
            0L,
            localPath,
            -1L,
            "OUT".lowercase(),
            null,
            null,
            null,
            null,
            System.currentTimeMillis(),
            0,
            null,
            null,
            null,
            false,
            false,
            0L,
            false,
            extra
        )
        // An incomplete bean is dropped silently and the input text is kept.
        if (bean.isComplete()) {
            binding.etMessage.text?.clear()
            MessageProviderImpl.sendMessage(bean, isSavedContact, true)

            // The bean is shown straight away in the local list, without waiting for the provider.
            messages.add(bean)
            // With no adapter the message is still sent and kept in messages, only not shown.
            val adapter = this.adapter ?: return
            // submitList gets a fresh copy because a ListAdapter ignores the same list instance,
            // so appending to messages alone would show nothing.
            val list = messages.toList()
            adapter.submitList(list) {
                // Scrolling in the commit callback runs after the diff is applied, so the new last
                // index exists.
                binding.resultList.scrollToPosition(messages.size - 1)
            }
        }
    }

    fun showErrorDialog(title: String, message: String) {
        // Earlier dialogs are closed first, so messageDialog tracks at most one.
        dismissDialogs()
        val dialog = InfoDialog(this)
        dialog.binding?.thirdText?.visibility = View.VISIBLE
        dialog.showMessage(Gravity.CENTER, title, message)
        messageDialog = dialog
    }

    /**
     * Runs from onCreate, onNewIntent and whenever the provider reports an update for this
     * conversation.
     */
    fun bindConversation() {
        val url = ContactsAgent.resolveDisplayName(toNumber).second
        if (!url.isNullOrEmpty()) {
            Glide.with(this)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.img_default_avatar_mid)
                .error(R.drawable.img_default_avatar_mid)
                .fallback(R.drawable.img_default_avatar_mid)
                .into(binding.closeIcon)
        }
        val contact = ContactsAgent.findMergedContactByNumber(toNumber)
        val name = contact?.name ?: ""
        // A missing or empty contact name shows the unknown-number title.
        binding.titleText.text = if (TextUtils.isEmpty(name)) {
            getString(R.string.title_unknow_number)
        } else {
            name
        }
        isSavedContact = ContactsAgent.findMergedContactByNumber(toNumber) != null
        binding.subtitleText.text = FormatUtils.formatPhoneNumber(toNumber)

        val number = UserInfoAgent.activeNumbers.value?.firstOrNull {
            FormatUtils.extractDigits(it.number) == FormatUtils.extractDigits(fromNumber)
        }
        // The sender row shows only when fromNumber matches an active number.
        if (number == null) {
            binding.llSelectedNum.visibility = View.GONE
        } else {
            binding.llSelectedNum.visibility = View.VISIBLE
            binding.actionText.text = FormatUtils.formatPhoneNumber(number.number)
            val country = CCPCountry()
            val countryCode = number.country
            // A blank country code falls back to "US".
            country.nameCode = if (countryCode.isBlank()) "US" else countryCode
            Glide.with(this)
                .load(country.flagID)
                .error(2131165808)
                .placeholder(2131165808)
                .fallback(2131165808)
                .into(binding.filterIcon)
        }

        val viewModel = messageViewModel
        // The id is captured before launching, so a later onNewIntent cannot change which
        // conversation this load reads.
        val id = conversationId
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadMessages(id)
        }
    }

    fun openUpgradeAccess() {
        val number = UserInfoAgent.activeNumbers.value?.firstOrNull {
            FormatUtils.extractDigits(it.number) == FormatUtils.extractDigits(fromNumber)
        }
        if (number != null) {
            val intent = Intent(this, UpgradeAccessIapActivity::class.java)
            intent.putExtra("number", fromNumber)
            // A null productId gets "renew", as in canSendMessage.
            if (number.productId?.startsWith("ad_") == true) {
                intent.putExtra("iap_action", "upgrade")
            } else {
                intent.putExtra("iap_action", "renew")
            }
            startActivity(intent)
        }
    }

    /**
     * Calls the other number from the number of this conversation.
     */
    fun onDialerClicked(phoneNumber: String, fromNumber: String) {
        hideKeyboard()
        with(DialHelper) { startDial(phoneNumber, fromNumber) }
    }

    fun openContactDetail(number: String, conversationId: String) {
        val intent = Intent(this, ContactDetailActivity::class.java)
        intent.putExtra("caller_number", number)
        intent.putExtra("conversation_id", conversationId)
        startActivity(intent)
    }

    fun showProgress() {
        progressDialogFragment?.dismissAllowingStateLoss()
        progressDialogFragment = ModalDialogFragment.show(this)
    }

    fun dismissProgress() {
        progressDialogFragment?.dismissAllowingStateLoss()
        progressDialogFragment = null
    }

    fun openUpgradeIap() = openUpgradeAccess()
}
