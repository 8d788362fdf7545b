/*
 * Handles results and clicks for several screens, one branch per constructor kind, casting the
 * target and the argument to the types that branch needs. Kind 0 refreshes call details, and kind
 * 1 reports the outcome of a test call. Kind 2 requests a phone verification code and starts its
 * countdown. Kind 3 shows or hides the new-message indicator, and every other kind starts the
 * introductory purchase. Each branch returns Unit.
 */
package app.ui.listeners

import android.view.View
import android.widget.Toast
import app.auth.AuthProvider
import app.auth2.AuthNumFragment
import app.auth2.CountdownCodeArrivalCoroutine
import app.calls.history.ContactListFragment
import app.format.FormatUtils
import app.logging.Logger2
import com.synerix.android.features.server.resp.RespTestCall
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.CallHistoryDetailActivity
import com.synerix.talk.now.android.ui.NumberTestActivity
import com.synerix.talk.now.android.ui.iap.IntroductoryIapActivity
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit
import app.ui2.requestFocusAndShow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class VerifyActionHandler(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val h = p1 as List<*>?
                target as CallHistoryDetailActivity
                target.refreshViews()
                return Unit
            }
            1 -> {
                val h = p1 as RespTestCall?
                val a = target as NumberTestActivity
                // The loading dialog is dismissed only when a fragment tagged ThemeLoadingDialog
                // is present. dismissAllowingStateLoss lets this run even after the activity has
                // saved its state.
                if (a.supportFragmentManager.findFragmentByTag("ThemeLoadingDialog") != null) {
                    (a.lazyNumberHelper.value as ModalDialogFragment).dismissAllowingStateLoss()
                }

                // A null response gets the server error toast. An unsuccessful one shows its own
                // message, or the generic send error when that message is null or blank. Only a
                // successful response refreshes the test state.
                if (h == null || !h.isSuccessful) {
                    if (h == null) {
                        Toast.makeText(a, R.string.error_server_reason, Toast.LENGTH_SHORT).show()
                    } else {
                        val message = h.message
                        Toast.makeText(
                            a,
                            if (message == null || message.isBlank())
                                a.getString(R.string.error_send_test) else message, Toast.LENGTH_SHORT
                        ).show()
                    }
                    return Unit
                }

                a.refreshTestState()
                return Unit
            }
            2 -> {
                val view = p1 as View
                /* send */
                val target = target as AuthNumFragment
                val num =
                    FormatUtils.normalizeNumber(target.binding.edit1.text.toString())

                // Numbers that fail the check are dropped without a message.
                if (target.isValidNumber(num)) {
                    /* continue, if number passes simple format check */
                    val num2 = "+1$num"
                    target.sentNumber = "1$num"
                    Logger2.forest.log("triggerGetCode: $num2")
                    target.binding.etVerifyCode.requestFocusAndShow()
                    // The request times out after 60 seconds and reports through the fragment's
                    // callbacks; the activity is passed so the verification flow can be tied to
                    // it.
                    val options = PhoneAuthOptions.newBuilder(AuthProvider.getAuth())
                        .setPhoneNumber(num2)
                        .setTimeout(60L, TimeUnit.SECONDS)
                        .setActivity(target.requireActivity())
                        .setCallbacks(target.callbacks)
                        .build()
                    PhoneAuthProvider.verifyPhoneNumber(options)
                    // sendTime records the moment the code was requested.
                    target.sendTime = System.currentTimeMillis()

                    /* post-success operations */
                    target.binding.tvGetCode.visibility = View.GONE
                    target.binding.tvWaitCode.visibility = View.VISIBLE
                    target.binding.tvErrorTip.visibility = View.GONE

                    /* reset input slots. crucial */
                    target.binding.etVerifyCode.setText("")

                    // Cancelling the previous job first means only one countdown runs when a code
                    // is requested again.
                    target.resendJob?.cancel(null)
                    target.resendJob = target.lifecycleScope.launch { CountdownCodeArrivalCoroutine(target).run() }
                }
                return Unit
            }
            3 -> {
                val h = p1 as Int
                val b = (target as ContactListFragment).binding
                /* binding : new-message indicator */
                with(b.ivMsgIndicator) {
                    // Any count above zero shows the indicator; zero or a negative count hides it.
                    visibility =
                        if (h > 0) View.VISIBLE else View.GONE
                }
                return Unit
            }
            else -> {
                val h = p1 as View
                target as IntroductoryIapActivity
                // The purchase uses the activity's own product and offer, together with the
                // "first-week-promotion" tag.
                target.startPurchase(target.product, target.offer, "first-week-promotion")
                return Unit
            }
        }
    }
}
