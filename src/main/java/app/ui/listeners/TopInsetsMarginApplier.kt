/*
 * A function object whose kind decides how arg and host are used. Three kinds treat arg as window
 * insets and push views down by the status bar top inset. One kind ignores arg and starts a
 * purchase, and the last deletes a voicemail greeting. In the inset kinds each margin is computed
 * from a fixed base plus the current inset, so repeated inset dispatches replace the offset
 * instead of stacking it.
 */
package app.ui.listeners

import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import app.voicemail.VoicemailSettingAgent
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import com.synerix.talk.now.android.ui.contact.NewContactActivity
import com.synerix.talk.now.android.ui.iap.CreditPromotionIapActivity
import com.synerix.talk.now.android.ui.number.NewNumberActivity
import com.synerix.talk.now.android.ui.voicemail.EditGreetingActivity
import app.util.dpToPx

class TopInsetsMarginApplier(
    val host: Any,
    val kind: Int
) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
        when (kind) {
            0 -> {
                val insets = arg as WindowInsetsCompat
                val activity = host as EmptyNumberActivity
                // Worked case: if dpToPx(8f) yields 24 and the status bar top is 72, the logo's
                // top margin becomes 96.
                val topMargin = dpToPx(8f)
                // Type mask 1 selects the status bar insets
                val initialMargin = insets.getInsets(1).top
                val params = activity.binding.ivLogo.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = topMargin + initialMargin
                // Assigning the params back is what makes the view request a new layout; changing
                // the object alone would not.
                activity.binding.ivLogo.layoutParams = params
            }
            1 -> {
                val insets = arg as WindowInsetsCompat
                val activity = host as NewContactActivity
                // Cancel, title and Done get the same margin, so the header row stays aligned.
                val topMargin = dpToPx(14f)
                val initialMargin = insets.getInsets(1).top
                val cancelParams = activity.binding.tvCancel.layoutParams as ViewGroup.MarginLayoutParams
                cancelParams.topMargin = topMargin + initialMargin
                activity.binding.tvCancel.layoutParams = cancelParams
                val titleParams = activity.binding.tvNewContactTitle.layoutParams as ViewGroup.MarginLayoutParams
                titleParams.topMargin = topMargin + initialMargin
                activity.binding.tvNewContactTitle.layoutParams = titleParams
                val doneParams = activity.binding.tvDone.layoutParams as ViewGroup.MarginLayoutParams
                doneParams.topMargin = topMargin + initialMargin
                activity.binding.tvDone.layoutParams = doneParams
            }
            2 -> {
                val activity = host as CreditPromotionIapActivity
                // arg is not read here; the call buys the activity's standard product.
                activity.purchaseProduct(activity.standardProductId)
            }
            3 -> {
                val insets = arg as WindowInsetsCompat
                val activity = host as NewNumberActivity
                val initialMargin = insets.getInsets(1).top
                val params = activity.binding.fragmentContainer.layoutParams as ViewGroup.MarginLayoutParams
                // Only the inset is applied here, with no extra dp offset.
                params.topMargin = initialMargin
                activity.binding.fragmentContainer.layoutParams = params
            }
            else -> {
                val activity = host as EditGreetingActivity
                val userId = activity.userId
                val greeting = activity.greetingBean
                val greetingState = activity.greetingState
                // Passes the greeting's id together with its current state to the voicemail agent.
                VoicemailSettingAgent.deleteGreeting(userId, greeting.id, greetingState)
            }
        }
        return Unit
    }
}
