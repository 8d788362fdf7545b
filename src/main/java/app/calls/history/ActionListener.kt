/*
 * Turns a click callback into one of two navigation actions, picked by the kind fixed at
 * construction. owner and extra are untyped and cast inside each branch, so each caller must pair
 * its kind with matching objects, or the cast throws.
 */
package app.calls.history

import android.content.Intent
import app.contacts.GreetingWrapper
import app.contacts.TNNumber
import app.iap.ui.ExpiringNumberIapRouter
import com.synerix.talk.now.android.ui.voicemail.EditGreetingActivity
import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity
import kotlin.jvm.functions.Function1

/**
 * One listener class dispatches on kind. 0 opens the expired-number purchase flow, and any other
 * kind opens the greeting editor.
 */
class ActionListener(private val kind: Int, private val owner: Any?, private val extra: Any?) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 needs owner to be a TNNumber and extra a HomeFragment that is still
                // attached, because requireActivity throws otherwise.
                ExpiringNumberIapRouter.openExpiredIap(
                    owner as TNNumber,
                    (extra as HomeFragment).requireActivity()
                )
            }

            else -> {
                val activity=owner as VoicemailSettingActivity
                activity.prepareEditing()
                // The editor gets bean.copy() under the key greeting_bean, not the bean itself.
                activity.startActivity(
                    Intent(activity, EditGreetingActivity::class.java).putExtra(
                        "greeting_bean",
                        (extra as GreetingWrapper).bean.copy()
                    )
                )
            }
        }
        // Both branches ignore p1 and return Unit.
        return Unit
    }
}
