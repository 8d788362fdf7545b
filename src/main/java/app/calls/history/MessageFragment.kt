/*
 * Runs the new-message screen: a recipient field tied to a country picker, a searchable contact
 * list that replaces the input area while active, and text and image sending. Both send paths go
 * through sendMessage, which checks the recipient and sender number, writes recipientNumber and
 * then runs a caller-supplied action. For text, that action calls createConversation, which finds
 * or creates a server conversation off the main thread, stores and sends the first message, and
 * opens MessageActivity or shows an error. The binding and its listeners survive view recreation,
 * but LiveData observers are re-registered against each new viewLifecycleOwner. Shared fields tie
 * it together: lastQuery lets contact refreshes repeat the last search, and dialog holds the
 * single open InfoDialog.
 */
package app.calls.history

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.bean.ContactEntity
import app.bean.MessageBean
import app.bean.MessageType
import app.bean.NumberLookupResult
import app.chat.ui.AttachViewModel
import app.chat.ui.PermissionResultCallback
import app.chat.ui.TakePhotoCallback
import app.contact.ContactsAgent
import app.contacts.SearchContactWrapper
import app.contacts.TNContact
import app.databinding.FormBaseBinding
import app.databinding.ItemAvatarBinding
import app.dialog2.CreditOutPopup
import app.dialog2.InfoDialog
import com.synerix.android.features.storage.AppDatabase
import app.callhistory.MessageProviderImpl
import app.iap.ui.ExpiringNumberIapRouter
import app.logging.Logger2 as AppMessageBox
import analytics.Analytics
import app.core.NetworkState as NetworkMonitor
import router.ActivityRouter
import app.numbers.preload.UserSupportAgent
import app.remoteconfig.RemoteConfigReader
import app.user.UserInfoAgent
import com.synerix.talk.now.android.ui.home.MessageFragmentEvent
import com.synerix.talk.now.android.ui.iap.SkipTrialIapActivity
import com.synerix.talk.now.android.ui.iap.UpgradeAccessIapActivity
import com.synerix.talk.now.android.ui.message.MessageActivity
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.server.api.ServerApi
import java.util.Locale
import view.setOnClick
import app.util.dpToPx
import app.format.PermissionChecker
import app.format.isValidPhoneNumber
import app.format.extractDigits
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Keeps one binding for the fragment's whole life, so a recreated view reuses the same widgets and
 * their listeners instead of inflating again.
 */
class MessageFragment : ContactsPermissionFragment() {

    /**
     * Set only when not yet initialized, so text and listeners set on these views carry over when
     * the view is recreated.
     */
    lateinit var binding: FormBaseBinding
    /**
     * Reset to false whenever a fresh binding is inflated and set to true once onViewCreated has
     * attached the listeners, so each binding gets one set of listeners.
     */
    private var listenersAttached = false
    val viewModel2: AttachViewModel by viewModels()

    /**
     * A single adapter instance; filterContacts is the only place that submits lists to it.
     */
    private val contactAdapter: ContactAdapter by lazy {
        ContactAdapter()
    }

    /**
     * Holds at most one InfoDialog, because showDialog dismisses the previous one before storing
     * the new one.
     */
    private var dialog: InfoDialog? = null

    /**
     * Flipped by the contact button; together with focus on the recipient field it decides whether
     * the list or the input area is visible.
     */
    var contactSearchEnabled = false
    var sendPending = false
    private var isLoading = false
    /**
     * Digits of the picker's full number, written by sendMessage only after the recipient checks
     * pass; it stays empty until then and is read by the text send paths.
     */
    internal var recipientNumber = ""
    /**
     * The last query passed to filterContacts, replayed when the list is toggled or the contacts
     * change.
     */
    private var lastQuery = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Activity result launchers have to be registered before the fragment is started, so they
        // are created here rather than in a click handler; results go to callbacks that hold
        // viewModel2.
        viewModel2.permissionLauncher =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia(), PermissionResultCallback(viewModel2))
        viewModel2.takePhotoLauncher =
            registerForActivityResult(ActivityResultContracts.TakePicture(), TakePhotoCallback(viewModel2))

        // Init contact list
        if (PermissionChecker.isGranted(requireContext(), Manifest.permission.READ_CONTACTS)) {
            // Contacts are loaded here only when READ_CONTACTS is already granted; otherwise
            // nothing is loaded at this point.
            ContactsAgent.loadDeviceContactListAsync(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        // On a second onCreateView the existing binding is returned as is; a new inflation clears
        // the flag so the fresh views get listeners.
        if (!this::binding.isInitialized) {
            binding = FormBaseBinding.inflate(inflater, container, false)
            listenersAttached = false
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this guard a reused binding would collect duplicate TextWatchers and fire each
        // callback more than once.
        if (!listenersAttached) {
            // Setup list
            binding.rvContact.adapter = contactAdapter

            // Popup spinner
            binding.countryPicker.registerCarrierNumberEditText(binding.toEditText)
            binding.typeSpinner.dropDownHorizontalOffset = dpToPx(24f)

            // Image button
            binding.btnSendImage.setOnClick(this::sendUriMessage)

            // Send button
            binding.btnSendMessage.setOnClick {
                sendTextMessage()
            }

            // Menu popup
            binding.ivMenu.setOnClick(this::attempPopupMenu)

            // Contact button
            binding.btnContact.setOnClick(this::toggleContactList)

            // Content and recipient fields
            binding.firstInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The send button follows the message content, so content made only of spaces,
                    // such as "  ", leaves it disabled.
                    binding.btnSendMessage.isEnabled = !s.isNullOrBlank()
                }
            })
            // Every edit of the recipient refilters the contacts, which also recomputes whether
            // the list is shown.
            binding.toEditText.doAfterTextChanged {
                filterContacts(it?.toString().orEmpty())
            }

            binding.recipientContainer.setOnClickListener {
                AppMessageBox.forest.warn("Area code is selected.")
            }

            listenersAttached = true
        }

        // Listen to contact changes
        ContactsAgent.mergedContacts.observe(viewLifecycleOwner, ::onContactsChanged)

        // Support messages
        UserSupportAgent.supportMessage.observe(viewLifecycleOwner, ::setNotDisturb)

        // Recipient number
        MessageProviderImpl.pendingRecipient.observe(viewLifecycleOwner, this::setRecipientNumber)

        // Listen to background events
        viewModel.homeEvent.observe(viewLifecycleOwner, ::dispatchViewModelEvent)

        // Watch available phone numbers
        UserInfoAgent.activeNumbers.observe(viewLifecycleOwner, ::onNumberListChanged)
        UserInfoAgent.activeNumbers.observe(viewLifecycleOwner, SelectionUiLambda(this, 0)::invoke)

        // Watch attached image
        viewModel2.pendingImageUri.observe(viewLifecycleOwner) { uri ->
            if (uri != null) {
                // Any open dialog and the loading state are cleared first; sendImage then runs the
                // same recipient and sender checks as text.
                dismissDialog()
                sendImage(uri)
            }
        }

        // Fragment events
        viewModel.fragmentEvent.observe(viewLifecycleOwner, ::onFragmentEvent)
    }

    /**
     * The gallery opens only after the network check; the chosen uri comes back through
     * pendingImageUri, which calls sendImage.
     */
    private fun sendUriMessage() {
        sendIfNetworkAvailable("photo") {
            viewModel2.selectPictureFromGalleryForSending(this)
        }
    }

    private fun onNumberListChanged(numbers: List<*>?) {
        AppMessageBox.forest.warn("Phone number list changed (${numbers?.size ?: 0})")
    }

    private fun setRecipientNumber(value: String?) {
        binding.toEditText.setText(value)
    }

    private fun dispatchViewModelEvent(event: Any?) {
        refreshContactListVisibility()
    }

    private fun onFragmentEvent(event: MessageFragmentEvent?) {
        // Any event other than ShowLoading, including null, sets this back to false.
        isLoading = event == MessageFragmentEvent.ShowLoading
    }

    fun sendIfNetworkAvailable(methodTag: String, block: () -> Unit) {
        // Only an explicit false blocks the send; a missing monitor or an unknown state lets the
        // block run.
        if (NetworkMonitor.instance?.connected?.value == false) {
            val context = requireContext()
            showDialog(context.getString(R.string.send_failed),
                context.getString(R.string.no_network),
                 /* listener= */null)
            // A blocked send shows a dialog and logs the method tag with the reason "network
            // error".
            val params = Bundle()
            params.putString("type", methodTag)
            params.putString("reason", "network error")
            Analytics.logEvent(params, "sn_7_text_send_click_fail")
        } else {
            block()
        }
    }

    fun refreshContactListVisibility() {
        // The contact list is shown when contact search is enabled and the recipient field has focus
        val isReady = contactSearchEnabled && binding.toEditText.hasFocus()

        binding.rvContact.visibility = if (isReady) View.VISIBLE else View.GONE
        binding.layoutInput.visibility = if (isReady) View.GONE else View.VISIBLE
    }

    private fun sendTextMessage() {
        // The text is read before any check because the action clears the field before
        // createConversation uses it.
        val text = binding.firstInput.text.toString()
        sendIfNetworkAvailable("text") {
            sendMessage("text") {
                // The input empties as the text goes out (SendTextAction's work).
                binding.firstInput.text?.clear()
                createConversation(
                    MessageType.TEXT,
                    UserInfoAgent.selectedEntry?.number.orEmpty(),
                    recipientNumber,
                    text,
                    ""
                )
                // This event is logged as soon as the conversation request starts; the server
                // outcome is logged separately inside createConversation.
                Analytics.logEvent(bundleOf("type" to "text"), "sn_7_text_send_click_succ")
            }
        }
    }

    private fun attempPopupMenu() {
    }

    /**
     * These overloads take the clicked View and forward to the no-argument versions so they can be
     * passed as method references.
     */
    private fun sendUriMessage(view: View) = sendUriMessage()

    /**
     * True only after refreshContactListVisibility last found search enabled and the recipient
     * field focused.
     */
    val isContactListShown: Boolean get() = binding.rvContact.visibility == View.VISIBLE

    private fun attempPopupMenu(view: View) = attempPopupMenu()

    private fun toggleContactList(view: View) = toggleContactList()

    // Sends checked text to the recipient the checks resolved.
    fun sendCheckedText(text: String) {
        // Runs no checks of its own; it relies on recipientNumber from an earlier sendMessage and
        // on the selected sender number, falling back to an empty string when none is selected.
        createConversation(MessageType.TEXT, UserInfoAgent.selectedEntry?.number.orEmpty(), recipientNumber, text, "")
    }

    // Sends a picked image through the same checks as text; it is uploaded first, and its
    // server url is what the conversation gets.
    fun sendImage(uri: Uri) {
        sendMessage("photo") {
            // The upload runs in lifecycleScope, so it is cancelled if the fragment is destroyed
            // first.
            lifecycleScope.launch { sendImageCoroutine(uri) }
        }
    }

    private fun toggleContactList() {
        // Refiltering with the saved query updates the list contents and its visibility at once.
        contactSearchEnabled = !contactSearchEnabled
        filterContacts(lastQuery)
    }

    private fun attempToSelectContact(wrapper: SearchContactWrapper) {
        // The highlighted number is preferred, then the contact's first stored number; selection
        // stops if neither exists or the wrapper has no contact.
        val number = wrapper.contactNumSpan?.toString()
            ?: wrapper.contactBean?.numbers?.firstOrNull()?.number
            ?: return
        SelectContactAction(wrapper, wrapper.contact ?: return, this)(binding.toEditText)
        // Clearing focus makes the next visibility check fail, so the list hides and the input
        // area returns.
        binding.toEditText.clearFocus()
        refreshContactListVisibility()
    }

    /**
     * Checks run in a fixed order: recipient digits, picker number, number validity, selected
     * sender, expiry, trial block, then credit; action runs only if every check passes, and each
     * failure either shows a dialog or opens a screen.
     */
    fun sendMessage(tag: String, action: () -> Unit) {
        // Check the recipient
        val text = binding.toEditText.text?.trim()?.toString()
        val context = requireContext()
        // A recipient with no digits, such as "abc", fails here, and confirming the dialog returns
        // focus to the field.
        if (text.extractDigits().isEmpty()) {
            showDialog(context.getString(R.string.send_failed),
                context.getString(R.string.message_type_empty)) {
                binding.toEditText.requestFocus()
            }
            val params = Bundle()
            params.putString("type", tag)
            params.putString("reason", "empty recipient")
            Analytics.logEvent(params, "sn_7_text_send_click_fail")
        } else {
            // This uses the picker's full number for the registered field, not the raw field text.
            recipientNumber = binding.countryPicker.fullNumber.extractDigits()
            if (recipientNumber.isEmpty()) {
                showDialog(context.getString(R.string.send_failed),
                    context.getString(R.string.number_select_empty_list_tip)) {
                    binding.toEditText.requestFocus()
                }
                val eventParameters = Bundle()
                eventParameters.putString("type", tag)
                eventParameters.putString("reason", "unavailable number")
                Analytics.logEvent(eventParameters, "sn_7_text_send_click_fail")
            } else if (!isValidPhoneNumber(recipientNumber)) {
                showDialog(getString(R.string.send_failed),
                    getString(R.string.message_number_invalid, recipientNumber)) {
                    binding.toEditText.requestFocus()
                }
                val params = Bundle()
                params.putString("type", tag)
                params.putString("reason", "invalid number")
                Analytics.logEvent(params, "sn_7_text_send_click_fail")
            } else {
                // Check the sender number
                val userPhoneNumber = UserInfoAgent.selectedEntry
                // With no sender number selected, the number selection screen opens and the send
                // stops there.
                if (userPhoneNumber == null) {
                    val activity = activity
                    if (activity != null) {
                        ActivityRouter.openNumberSelection(activity)
                    }
                    val params = Bundle()
                    params.putString("type", tag)
                    params.putString("reason", "invalid number")
                    Analytics.logEvent(params, "sn_7_text_send_click_fail")
                } else if (userPhoneNumber.isExpired()) {
                    // Navigate to the renew page again
                    val activity = activity
                    if (activity != null) {
                        // Only a number whose restore flag is true goes to the expired-number
                        // purchase flow; false or null just shows a toast.
                        if (userPhoneNumber.restore == true) {
                            ExpiringNumberIapRouter.openExpiredIap(userPhoneNumber, activity)
                        } else {
                            Toast.makeText(activity, R.string.number_expired, Toast.LENGTH_SHORT).show()
                        }
                    }
                } else if ((userPhoneNumber.inTrials || userPhoneNumber.messaged == 0) && RemoteConfigReader.getBoolean("is_block_trial_msg")) {
                    // Trials iap
                    val activity = activity
                    if (activity != null) {
                        val intent = Intent(activity, UpgradeAccessIapActivity::class.java)
                        intent.putExtra("number", userPhoneNumber.number)
                        val productId = userPhoneNumber.productId
                        // A product id starting with "ad_" opens the purchase screen in "upgrade"
                        // mode; any other id, including null, uses "renew".
                        if (productId != null && productId.startsWith("ad_")) {
                            intent.putExtra("iap_action", "upgrade")
                        } else {
                            intent.putExtra("iap_action", "renew")
                        }
                        activity.startActivity(intent)
                    }
                } else if (!UserInfoAgent.hasCredit()) {
                    // Show credit outer
                    val activity = activity
                    if (activity != null) {
                        // Without credit, the code opens SkipTrialIapActivity if hasEnoughCredit
                        // returns true and otherwise shows a CreditOutPopup.
                        if (UserInfoAgent.hasEnoughCredit()) {
                            val intent = Intent(activity, SkipTrialIapActivity::class.java)
                            intent.putExtra("credit_ran_out", /* value= */true)
                            activity.startActivity(intent)
                        } else {
                            val dialog = CreditOutPopup(activity)
                            dialog.show()
                        }
                    }
                    val params = Bundle()
                    params.putString("type", tag)
                    params.putString("reason", "has not enough credit")
                    Analytics.logEvent(params, "sn_7_text_send_click_fail")
                } else {
                    action()
                }
            }
        }
    }

    fun createConversation(
        direction: MessageType, from: String, to: String, text: String, image: String?
    ) {
        // Computed on the calling thread before the launch; it records whether the recipient
        // matches a merged contact and is passed on to MessageProviderImpl.sendMessage.
        val createConversation = ContactsAgent.findMergedContactByNumber(to) != null

        lifecycleScope.launch(Dispatchers.IO) {
            // The default error state
            var errorCode = -1
            var errorMessage = "create conversation fail"

            // 1. Look up an existing conversation
            var message = AppDatabase.getInstance().conversationDao().getConversation(from, to)
            // A missing stored conversation, or one with an empty id, triggers creation on the
            // server.
            if (message?.conversationId.isNullOrEmpty()) {
                // Pending
                viewModel.postEvent(MessageFragmentEvent.ShowLoading)

                // Create a new conversation on the server
                val response = ServerApi.createConversation(from, to, false)
                // Credit is refreshed whenever the server reports insufficient credits, before
                // success is checked.
                if (response?.isInsufficientCredits == true) {
                    UserInfoAgent.pullRemoteCredit()
                }
                val conversationId = response?.data?.conversationId
                AppMessageBox.forest.warn("conversationId = $conversationId")

                if (response?.isSuccessful == true) {
                    message = NumberLookupResult()
                    // A successful response with no id stores "", which step 3 treats as a failure
                    // while errorCode stays -1.
                    message.conversationId = response.data?.conversationId ?: ""
                    message.from = from
                    message.to = to
                } else {
                    errorCode = response?.code ?: -1
                }
            }

            // 2. Store and send the initial message
            val conversationId = message?.conversationId ?: ""
            if (conversationId.isNotEmpty() && message != null) {
                // The type is the lowercased enum name, so MessageType.TEXT becomes "text";
                // localId -1 and the direction "out" mark an outgoing message.
                val messageBean = MessageBean(from, to, text, image,
                    direction.name.lowercase(Locale.ROOT),
                    message.conversationId,
                    localId = -1L,
                    delivery_body = "OUT".lowercase(Locale.ROOT),
                    errorInfo = null
                )
                // Only a complete bean is attached and sent, but the conversation still opens in
                // step 3 whenever its id is known.
                if (messageBean.isComplete()) {
                    message.addMessage(messageBean)
                    MessageProviderImpl.sendMessage(messageBean,
                        createConversation, /* attempRealSend= */true)
                }
            }

            // 3. Open the conversation or show an error
            withContext(Dispatchers.Main) {
                dismissDialog()

                // The conversation opens whenever an id exists, whether or not a message was sent
                // above.
                if (conversationId.isNotEmpty()) {
                    MessageActivity.Launcher.openConversation(requireContext(), conversationId, from, to)

                    val params = Bundle()
                    params.putString("type",
                        if (!image.isNullOrEmpty()) "photo" else "text")
                    Analytics.logEvent(params, "sn_7_text_send_succ")
                } else {
                    if (errorCode != -1) {
                        val context = requireContext()
                        // For example, code 1003 and code 1006 each get their own reason text,
                        // while code 500 shows the generic failure text with "500"; code -1 keeps
                        // the default message.
                        errorMessage = when (errorCode) {
                            1003 -> {
                                context.getString(R.string.message_send_failed_reason,
                                    context.getString(R.string.message_number_already_has_a_message_center))
                            }
                            1006 -> {
                                context.getString(R.string.message_send_failed_reason,
                                    context.getString(R.string.message_recipient_number_error))
                            }
                            else -> {
                                context.getString(R.string.message_send_failed, errorCode.toString())
                            }
                        }
                    }
                    showDialog(getString(R.string.send_failed), errorMessage,  /* listener= */null)

                    val eventParameters = Bundle()
                    // The logged code is -1 when the server gave none.
                    eventParameters.putString("error_code", errorCode.toString())
                    Analytics.logEvent(eventParameters, "sn_7_text_send_fail")
                }
            }
        }
    }

    fun dismissDialog() {
        // Also posts HideLoading, so showing or closing any dialog clears the loading state as
        // well.
        viewModel.postEvent(MessageFragmentEvent.HideLoading)
        dialog?.dialog?.dismiss()
        dialog = null
    }

    fun filterContacts(query: String) {
        // Saved first, so later refreshes repeat this exact search.
        lastQuery = query

        val filteredList = mutableListOf<SearchContactWrapper>()
        val allContacts = mutableListOf<ContactEntity>()

        // Merge contacts
        ContactsAgent.appContacts.value?.let { allContacts.addAll(it) }
        ContactsAgent.deviceContacts.value?.let { allContacts.addAll(it) }

        // Check the query
        if (query.isBlank()) {
            // A blank query lists every contact with no number highlight, which hides the number
            // line in each row.
            for (contact in allContacts) {
                filteredList.add(SearchContactWrapper(TNContact(contact),
                    contact, contact.name))
            }
        } else {
            for (contact in allContacts) {
                // First number containing the query
                val item = contact.numbers.firstOrNull {
                    it.number.contains(query, ignoreCase = false)
                }
                val rawNumber = item?.number
                if (rawNumber != null) {
                    // Example: for the number "5551234" and the query "12", start is 4 and the
                    // span covers indexes 4 to 6.
                    val start = rawNumber.indexOf(query, ignoreCase = true)
                    if (start != -1) {
                        // Highlight the matched part
                        val spannable = SpannableString(rawNumber)
                        val color = ContextCompat.getColor(requireContext(), R.color.light_purple_text_color)
                        spannable.setSpan(ForegroundColorSpan(color),
                            /* start= */start,
                            /* end= */start + query.length,
                            /* flags= */Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        filteredList.add(SearchContactWrapper(TNContact(contact),
                            contact, contact.name, spannable))
                    }
                }
            }
        }

        // The adapter diffs the new list against the old one with
        // SearchContactWrapper.DIFF_CALLBACK.
        contactAdapter.submitList(filteredList)

        // Refresh the ui state
        refreshContactListVisibility()
    }

    fun showDialog(title: String, message: String, listener: (() -> Unit)?) {
        // Any open dialog is replaced, so at most one InfoDialog is tracked in dialog.
        dismissDialog()
        val context = requireContext()
        val infoDialog = InfoDialog(context)
        // A null listener turns confirm into a no-op, while the close view is always shown.
        infoDialog.onConfirm = { listener?.invoke() }
        infoDialog.binding?.closeView?.visibility = View.VISIBLE
        infoDialog.show(Gravity.CENTER, title, message)
        dialog = infoDialog
    }

    /**
     * Lists SearchContactWrapper rows; as an inner class it can call the fragment's requireContext
     * and attempToSelectContact.
     */
    inner class ContactAdapter : ListAdapter<SearchContactWrapper, RecyclerView.ViewHolder>(
        SearchContactWrapper.DIFF_CALLBACK) {

        inner class ContactViewHolder(
            val binding: ItemAvatarBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemAvatarBinding.inflate(inflater, parent, /* attachToParent= */false)
            val holder = ContactViewHolder(binding)
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ContactViewHolder) {
                val wrapper = getItem(position)
                // Rows whose wrapper has no contact return here without being bound.
                val contact = wrapper.contact ?: return

                val numberHighlight = wrapper.contactNumSpan
                val binding = holder.binding
                val nameHighlight = wrapper.contactNameSpan

                // The number line is shown only when there is a highlighted number, which is the
                // case only for query results.
                if (numberHighlight.isNullOrBlank()) {
                    binding.tvContactNumber.visibility = View.GONE
                    binding.nameText.text = nameHighlight
                } else {
                    binding.tvContactNumber.visibility = View.VISIBLE
                    binding.nameText.text = nameHighlight
                    binding.tvContactNumber.text = numberHighlight
                }

                // Glide shows the default avatar while loading, on error and when the photo uri is
                // null.
                Glide.with(requireContext())
                    .load(contact.contactPhotoUri)
                    .placeholder(R.drawable.default_avatar_image)
                    .error(R.drawable.default_avatar_image)
                    .fallback(R.drawable.default_avatar_image)
                    .into(binding.avatar)

                // Click listener for the entire item row
                binding.clContactContent.setOnClick {
                    attempToSelectContact(wrapper)
                }
            }
        }
    }

    private fun setNotDisturb(message: String?) {
    }

    private fun onContactsChanged(contacts: List<*>?) {
        // Any change to the merged contacts reruns the last search, so the list stays in step with
        // the contact data.
        filterContacts(lastQuery)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TNContact>() {
            override fun areItemsTheSame(oldItem: TNContact, newItem: TNContact): Boolean {
                return false
            }

            override fun areContentsTheSame(oldItem: TNContact, newItem: TNContact): Boolean {
                // Two contacts count as having the same contents only when both the id and the
                // contactType match.
                return oldItem.id == newItem.id && oldItem.contactType == newItem.contactType
            }
        }
    }
}
