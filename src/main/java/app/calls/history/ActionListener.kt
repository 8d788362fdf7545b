package app.calls.history

import android.content.Intent
import app.contacts.GreetingWrapper
import app.contacts.TNNumber
import app.iap.ui.ExpiringNumberIapRouter
import com.synerix.talk.now.android.ui.voicemail.EditGreetingActivity
import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity
import com.meldarex.webrtc.sdk.Call
import com.meldarex.webrtc.sdk.MeldarexClient
import kotlin.jvm.functions.Function1

/**
 * One listener class dispatches on kind. 0 opens the expired-number purchase flow, 1 forwards to
 * MeldarexClient.d, and any other kind opens the greeting editor.
 */
class ActionListener(private val kind: Int, private val owner: Any?, private val extra: Any?) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                ExpiringNumberIapRouter.openExpiredIap(
                    owner as TNNumber,
                    (extra as HomeFragment).requireActivity()
                )
            }

            1 -> {
                // Only this branch returns the call's own result. The other branches return Unit.
                return MeldarexClient.d(owner as MeldarexClient, extra as Call, p1 as String)
            }

            else -> {
                val activity=owner as VoicemailSettingActivity
                // prepareEditing runs before the editor activity is started.
                activity.prepareEditing()
                activity.startActivity(
                    Intent(activity, EditGreetingActivity::class.java).putExtra(
                        "greeting_bean",
                        (extra as GreetingWrapper).bean.copy()
                    )
                )
            }
        }
        return Unit
    }
}
