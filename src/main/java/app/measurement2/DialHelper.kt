/*
 * Starts outgoing calls and copies text to the clipboard. startDial checks, in order, that no call
 * provider is active, that a usable number exists, that it isn't expired, that the user has credit
 * and that the microphone permission is granted. Each failed check logs an analytics event with an
 * error code and leads to home, a purchase screen, a toast, a popup or a permission request. When
 * every check passes, launchDialActivity has the matching provider start the call and then opens
 * the dial screen.
 */
package app.measurement2

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.ComponentActivity
import app.call.CallActionType
import app.call.CallManager
import app.call.OutgoingCall
import analytics.Analytics
import app.databinding.TextRowBaseBinding
import androidx.appcompat.app.AlertDialog
import app.dialog2.CreditOutPopup
import app.format.isValidPhoneNumber
import app.iap.ui.ExpiringNumberIapRouter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import router.ActivityRouter
import app.ui2.MicPermissionCallback
import app.user.UserInfoAgent
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.dial.DialActivity
import com.synerix.talk.now.android.ui.iap.SkipTrialIapActivity
import view.setOnClick
import app.format.PermissionChecker
import app.format.extractDigits
import androidx.core.os.bundleOf
class DialHelper(val kind: Int) {
    companion object {
        fun copyToClipboard(context: Context, title: String? = null, content: String) {
            // Any failure, such as a missing clipboard service, is caught and dropped, and the
            // copy simply doesn't happen.
            runCatching {
                val systemService =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText(title, content)
                systemService.setPrimaryClip(clipData)
            }
        }

        /** startDial called with the activity as its first argument. */
        @JvmName("startDialFrom")
        fun startDial(activity: ComponentActivity, outNum: String, contactNumber: String?) {
            // The JVM name keeps this from clashing with the extension below, since both compile
            // to a static method taking the activity first.
            activity.startDial(outNum, contactNumber)
        }

        fun ComponentActivity.startDial(outNum: String, contactNumber: String?){
            // Nothing happens while any provider is already active, and no event is logged.
            if (CallManager.isAnyProviderActive()) return
            val toNumRaw = outNum.extractDigits()
            Analytics.logEvent("sn_5_call_dial_tap")
            //买过同号码 则优先拨打
            val numberToUse = UserInfoAgent.activeNumbers.value?.find { it.number.extractDigits() == contactNumber.extractDigits() && !it.isExpired() }
                ?: UserInfoAgent.activeNumbers.value?.find { it.selected && !it.isExpired() }
                ?: UserInfoAgent.activeNumbers.value?.find { !it.isExpired() }
                ?: UserInfoAgent.activeNumbers.value?.find { it.selected }
            if (numberToUse == null){
                Analytics.logEvent(bundleOf("error_code" to "no_num"), "sn_5_call_dial_no_request")
                ActivityRouter.openHome(this@startDial)
            }else{
                // An expired number can only come from the last fallback, which means no live
                // number exists.
                if (numberToUse.isExpired()){
                    Analytics.logEvent(bundleOf("error_code" to "expired_num"), "sn_5_call_dial_no_request")
                    if (numberToUse.restore){
                        ExpiringNumberIapRouter.openExpiredIap(numberToUse,this@startDial)
                    }else{
                        Toast.makeText(this, R.string.toast_restored_not_contact,Toast.LENGTH_SHORT).show()
                    }
                    return
                }
                if (!UserInfoAgent.hasCredit()) {
                    Analytics.logEvent(bundleOf("error_code" to "no_credit"), "sn_5_call_dial_no_request")
                    if (UserInfoAgent.hasSingleFlaggedNumber()){
                        val intent = Intent(this, SkipTrialIapActivity::class.java).apply {
                            putExtra("credit_ran_out", true)
                        }
                        startActivity(intent)
                    }else{
                        CreditOutPopup(
                            activity = this,
                        ).show()
                    }
                } else {
                    if (!PermissionChecker.hasRecordAudioPermission(this)){
                        Analytics.logEvent(bundleOf("error_code" to "no_permission"), "sn_5_call_dial_no_request")
                        val callback = MicPermissionCallback(this, toNumRaw, contactNumber.orEmpty())
                        // The launcher is lateinit because the result lambda has to unregister the
                        // same launcher it is assigned to.
                        lateinit var record: ActivityResultLauncher<String>
                        // Registering through the registry directly, instead of
                        // registerForActivityResult, allows registration at this point in the
                        // activity's life rather than only during creation.
                        record = activityResultRegistry.register(
                            "request_audio_permission",
                            ActivityResultContracts.RequestPermission()
                        ) { granted ->
                            record.unregister()
                            callback.onActivityResult(granted)
                        }
                        Analytics.logEvent("sn_2_auth_mic_show")
                        record.launch(Manifest.permission.RECORD_AUDIO)
                    }else if (toNumRaw.length>3){
                        val outgoingCall = OutgoingCall(
                            callerName = getString(R.string.me),
                            callerNumber = numberToUse.number,
                            calleeNumber = toNumRaw,
                            provider = numberToUse.provider
                        )
                        if (isValidPhoneNumber(toNumRaw)){
                            launchDialActivity(outgoingCall)
                        }else{
                            // A number that fails validation still gets a confirmation dialog,
                            // where the icon and title only dismiss it and the subtitle dismisses
                            // it and places the call anyway.
                            val binding = TextRowBaseBinding.inflate(layoutInflater)
                            val builder = AlertDialog.Builder(this).apply {
                                setView(binding.root)
                            }
                            builder.show().apply {
                                setCanceledOnTouchOutside(false)
                                binding.iconView.setOnClick {
                                    dismiss()
                                }
                                binding.titleText.setOnClick {
                                    dismiss()
                                }
                                binding.subtitleText.setOnClick {
                                    dismiss()
                                    launchDialActivity(outgoingCall)
                                }
                            }
                        }
                    }else{
                        Analytics.logEvent(bundleOf("error_code" to "invalid_num"), "sn_5_call_dial_no_request")
                        Toast.makeText(this, R.string.toast_invalid_num,Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        fun ComponentActivity.launchDialActivity(outgoingCall: OutgoingCall){
            // The provider is ensured before the lookup so that the loop can find it by name.
            CallManager.ensureProvider(outgoingCall.provider)
            for (provider in CallManager.providers) {
                // Only the first provider whose name matches is used, because the loop breaks
                // after it.
                if (provider.getName() == outgoingCall.provider) {
                    CallManager.postAction(CallActionType.START_CALL)
                    // Binds the session to the calling number; the call waits for the connection.
                    provider.connect(outgoingCall.callerNumber ?: "")
                    provider.handleOutgoingCall(outgoingCall)
                    break
                }
            }
            // The dial screen opens even when no provider matched the name.
            val intent = Intent(this, DialActivity::class.java).apply {
                putExtra("KEY_DIAL_NAME", outgoingCall.callerName)
                putExtra("KEY_DIAL_NUMBER", outgoingCall.calleeNumber)
                putExtra("KEY_DIAL_PROVIDER", outgoingCall.provider)
                putExtra("KEY_DIAL_TYPE", "outbound")
            }
            startActivity(intent)
        }
    }
}
