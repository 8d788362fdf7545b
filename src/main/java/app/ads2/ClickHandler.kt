/*
 * Routes one (Any) -> Unit callback to a UI action picked by the kind code given at construction.
 * Kind 0 ignores its argument and requests a banner ad. Kinds 1 to 4 cast the argument to View and
 * act on a specific screen, such as closing it, sending a message or starting a purchase. Any
 * other kind expects a SyncState and drives a greeting screen's loading dialog, toasts and exit.
 * If target or the argument does not match the kind, the casts throw ClassCastException.
 */
package app.ads2

import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.EditTimePeriodActivity
import com.synerix.talk.now.android.ui.iap.CreditIapActivity
import com.synerix.talk.now.android.ui.iap.VerificationCreditIapActivity
import com.synerix.talk.now.android.ui.voicemail.EditGreetingActivity

import analytics.Analytics
import app.message.DeleteIdentityBody
import app.calls.history.MessageFragment
import app.voicemail.SyncState
import app.ui2.hideEditTextKeyboard

/**
 * target and kind must match: for example, kind 2 requires target to be a MessageFragment and the
 * argument a View.
 */
class ClickHandler(val target: Any, val kind: Int) : (Any) -> Unit {
    override fun invoke(viewOrSyncState: Any) {
        when (kind) {
            0 -> (target as BannerAdWrapper).requestAd()
            1 -> {
                val view = viewOrSyncState as View
                (target as EditTimePeriodActivity).finish()
            }
            2 -> {
                val view = viewOrSyncState as View
                val f = target as MessageFragment
                val input = f.binding.etMessage.text.toString()
                // Empty input returns before the analytics event or send, so tapping with no text
                // does nothing.
                if (input.isEmpty()) return
                val type = "text"
                val bundle = Bundle()
                bundle.putString("type", type)
                Analytics.logEvent(bundle, "sn_7_text_send_click_begin")
                f.binding.etMessage.hideEditTextKeyboard()
                // The keyboard is hidden first, then the text is sent as type "text", wrapped in a
                // DeleteIdentityBody built from the fragment and the input.
                f.sendMessage(type, DeleteIdentityBody(f, input))
            }
            3 -> {
                val view = viewOrSyncState as View
                (target as CreditIapActivity).apply {
                    // Inside apply, standard is resolved on the CreditIapActivity itself.
                    purchaseProduct(standard)
                }
            }
            4 -> {
                val view = viewOrSyncState as View
                (target as VerificationCreditIapActivity).finish()
            }
            else -> {
                // Every kind other than 0 to 4 lands here, so the argument must be a SyncState and
                // target an EditGreetingActivity.
                val state = viewOrSyncState as SyncState
                val c = target as EditGreetingActivity
                when (state) {
                    is SyncState.SyncStart -> {
                        // The tag lookup stops a second loading dialog from appearing when
                        // SyncStart arrives again while one is already shown.
                        if (c.supportFragmentManager.findFragmentByTag("ThemeLoadingDialog") == null) {
                            c.loadingDialog.value.show(c.supportFragmentManager, "ThemeLoadingDialog")
                        }
                    }
                    is SyncState.SyncSuccess -> {
                        c.removeLoadingDialog()
                        Toast.makeText(
                            c, R.string.v2_set_success, Toast.LENGTH_SHORT
                        ).show()
                        c.finish()
                    }
                    is SyncState.SyncError -> {
                        c.removeLoadingDialog()
                        // An errorCode of -1 shows the connection-error message; any other code
                        // shows the generic portal error.
                        if (state.errorCode == -1) {
                            Toast.makeText(
                                c,
                                R.string.iap_subscription_connection_error,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                c,
                                R.string.iap_portal_error,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }
                }
            }
        }
    }
}
