/*
 * Shows an incoming-call screen for a call described by number, type, name, call id, provider and
 * custom headers. onCreate reads each value from the intent and, when it is missing or blank, from
 * the saved state. It then picks a caller label from the contacts, the spam header or a
 * caller-name header, falls back to the formatted number, and loads an avatar when one is found.
 * It also wires the three buttons, swallows back presses, observes CallManager incoming events and
 * keeps the screen on. The binding must be set before any view is touched, so setContentView comes
 * first among the view work.
 */
package com.synerix.talk.now.android.ui.dial

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import app.ui.listeners.BaseActivity
import app.call.CallManager
import com.synerix.talk.now.android.R
import app.contact.ContactsAgent
import app.context.AppContextProvider
import app.databinding.ItemRowBinding
import app.format.HeaderUtils
import app.dial.SubIncomingCallLoader
import app.logging.Logger2
import java.util.UUID
import view.setOnClick
import app.ui2.loadImage
import app.ui.listeners.ActionClickHandler
import app.ui.listeners.ViewClickHandler
import app.ui.listeners.ViewClickHandler3
import app.format.formatPhoneNumber

class SubIncomingCallActivity : BaseActivity() {

    //拨打的号码
    var dialNumber: String? = ""

    //拨打的类型
    var dialType: String? = ""

    //拨打的联系人姓名
    var dialName: String? = ""

    /**
     * Cast with as?, so an extra of any other type leaves this null and the saved state is tried
     * next.
     */
    var callId: UUID? = null

    var dialProvider: String? = ""

    /**
     * Assigned in onCreate by setContentView; any access before that throws.
     */
    private lateinit var binding: ItemRowBinding

    /**
     * Created enabled, so once it is added to the dispatcher in onCreate it handles every back
     * press.
     */
    private val backCallback = IncomingBackCallback(true)

    // Swallows back presses while the incoming call screen is shown
    class IncomingBackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
        }
    }

    /**
     * Parsed by HeaderUtils.parseHeaders; only the X-spam and X-callerName entries are read here,
     * to choose the caller label.
     */
    var customHeaders: Map<String, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = this.intent
        // Each value below prefers the intent extra and reads the saved-state entry with the same
        // key only when the extra is null or blank.
        dialNumber = intent?.getStringExtra("KEY_DIAL_NUMBER")
        // if dial number missing then get from saved instance
        if (dialNumber.isNullOrBlank()) {
            dialNumber = savedInstanceState?.getString("KEY_DIAL_NUMBER")
        }
        dialType = intent?.getStringExtra("KEY_DIAL_TYPE")
        if (dialType.isNullOrBlank()) {
            dialType = savedInstanceState?.getString("KEY_DIAL_TYPE")
        }
        dialName = intent?.getStringExtra("KEY_DIAL_NAME")
        if (dialName.isNullOrBlank()) {
            dialName = savedInstanceState?.getString("KEY_DIAL_NAME")
        }
        this@SubIncomingCallActivity.callId =
            intent?.getSerializableExtra("KEY_DIAL_CALL_ID") as? UUID
        if (this@SubIncomingCallActivity.callId == null) {
            this@SubIncomingCallActivity.callId =
                savedInstanceState?.getSerializable("KEY_DIAL_CALL_ID") as? UUID
        }
        dialProvider = intent?.getStringExtra("KEY_DIAL_PROVIDER")
        if (dialProvider.isNullOrBlank()) {
            dialProvider = savedInstanceState?.getString("KEY_DIAL_PROVIDER")
        }
        // Headers fall back to saved state when parsing the extra yields null or an empty map.
        customHeaders = intent?.getStringExtra("KEY_DIAL_CUSTOM_HEADERS")
            ?.let {
                HeaderUtils.parseHeaders(it)
            }
        if (customHeaders.isNullOrEmpty()) {
            customHeaders = savedInstanceState?.getString("KEY_DIAL_CUSTOM_HEADERS")
                ?.let {
                    HeaderUtils.parseHeaders(it)
                }
        }

        // Bad or missing data is only logged; the screen is still built with whatever values were
        // found.
        if ((dialNumber.isNullOrBlank()) || (dialType != "inbound" && dialType != "outbound")) {
            Logger2.forest.warn("Invalid income info, contact: $dialNumber, type: $dialType")
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sub_incoming_call)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
        val view = window.decorView
        val insetsController = WindowInsetsControllerCompat(window, view)
        insetsController.isAppearanceLightStatusBars = false
        // Order of preference is a saved contact's name, then the spam label when X-spam equals
        // "spam", then a non-empty X-callerName, else null; an unknown number that carries
        // X-callerName therefore shows that header value.
        val contactName = run {
            val contact = ContactsAgent.findContactByNumber(dialNumber.orEmpty())
            if (contact != null) {
                contact.name
            } else if (customHeaders?.get("X-spam") == "spam") {
                AppContextProvider.context.getString(R.string.spam)
            } else if (customHeaders?.get("X-callerName")?.isNotEmpty() == true) {
                customHeaders?.get("X-callerName")
            } else {
                null
            }
        }
        // With a name, the name is the main line and the formatted number appears under it;
        // without one, the number takes the main line and tvIncomePhone keeps the visibility set
        // in the layout.
        if (!contactName.isNullOrBlank()) {
            binding.tvIncomePhone.visibility = View.VISIBLE
            binding.labelFourth.text = contactName
            binding.tvIncomePhone.text = dialNumber.formatPhoneNumber()
        } else {
            binding.labelFourth.text = dialNumber.formatPhoneNumber()
        }
        // Only the second value of the resolved pair is used, and only when it is non-empty, as
        // the avatar source.
        ContactsAgent.resolveDisplayName(dialNumber.orEmpty()).second?.takeIf { it.isNotEmpty() }?.let {
            binding.icon.loadImage(it, SubIncomingCallLoader())
        }

        // Decline ends this call; end-and-answer ends the current call and takes this one.
        binding.labelFirst.setOnClick(ActionClickHandler(this, 1))
        binding.labelSecond.setOnClick(ViewClickHandler3(this, 1))
        // Hold-answer holds the current call and takes this one.
        binding.labelThird.setOnClick(ViewClickHandler3(this, 8))

        onBackPressedDispatcher.addCallback(backCallback)
        // Closes when this call ends before it is taken.
        CallManager.incomingEvents.observe(this, ViewClickHandler(this, 1)::invoke)

        // The screen stays on for as long as this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Always true for this screen.
     */
    override val isDialScreen: Boolean
        get() = true

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
