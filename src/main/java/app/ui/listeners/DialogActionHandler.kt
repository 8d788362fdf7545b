/*
 * Dispatches one screen action per `kind` and always returns Unit. Kind 0 finishes account
 * deletion by sending the user to login and publishing a session event. Kind 2 buys the selected
 * product. Kind 3 shows a countdown. Kind 4 turns the status-bar inset into a top margin. Every
 * other kind builds and shows the greeting rename dialog. Each branch casts `target` and `arg` to
 * its own types.
 */
package app.ui.listeners

import analytics.Analytics
import app.databinding.EditFormBinding
import voicemail.GreetingSaveClickHandler
import voicemail.GreetingDialogShowListener
import voicemail.GreetingDialogDismissListener
import app.logging.Logger2
import session.SessionEvents

import android.content.Intent
import android.view.ViewGroup

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil

import com.synerix.talk.now.android.ui.AccountActivity
import com.synerix.talk.now.android.ui.iap.CreditPromotionIapActivity
import com.synerix.talk.now.android.ui.iap.VerificationIapActivity
import com.synerix.talk.now.android.ui.login.LoginActivity
import com.synerix.talk.now.android.ui.verify.NewOTPNumberActivity
import com.synerix.talk.now.android.ui.voicemail.EditGreetingActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import view.setOnClick

/** One-argument callback; [kind] selects which screen action runs. */
class DialogActionHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as AccountActivity
                Logger2.forest.debug("delete account success")
                // runCatching swallows any failure in dismissing or navigating, so the session
                // event below is still published.
                runCatching {
                    activity.dialog?.dismissAllowingStateLoss()
                    // The field is cleared after the dismiss so later code cannot reuse the closed
                    // dialog.
                    activity.dialog = null
                    val intent = Intent(activity, LoginActivity::class.java)
                    // NEW_TASK with CLEAR_TASK makes login the root of a fresh task and drops the
                    // back stack, so Back cannot return to this screen.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(intent)
                    activity.finish()
                }
                SessionEvents.publish(true)
            }
            2 -> {
                val activity = target as CreditPromotionIapActivity
                activity.startPurchase(activity.selectedProduct)
            }
            3 -> {
                // `arg` must be an Int. Its decimal text is put into the formatted string, so 30
                // appears as "30".
                val count = arg as Int
                val activity = target as VerificationIapActivity
                activity.binding.tvCountdown.text = activity.getString(2131886543, count.toString())
            }
            4 -> {
                val insets = arg as WindowInsetsCompat
                // Only the top edge of the status-bar inset is used. A 24px status bar gives a
                // 24px top margin.
                val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                (target as NewOTPNumberActivity).binding.fragmentContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = statusBars.top
                }
            }
            else -> {
                // The event is logged on every invocation, before the dialog is built.
                Analytics.logAnalyticsEventCompat(null, "sn_13_vm_greeting_rename")
                val activity = target as EditGreetingActivity
                // Inflated with a null parent and not attached, because the dialog hosts the view
                // through setView.
                val editFormBinding = DataBindingUtil.inflate<EditFormBinding>(
                    activity.layoutInflater, 2131493085, null, false, null
                )
                val builder = MaterialAlertDialogBuilder(activity)
                builder.setView(editFormBinding.root)
                val alertDialog = builder.create()
                // The show listener and the dismiss listener share this binding with the save
                // handler. The save handler also gets the dialog so it can close it.
                alertDialog.setOnShowListener(GreetingDialogShowListener(activity, editFormBinding))
                editFormBinding.tvActionConfirm.setOnClick(GreetingSaveClickHandler(editFormBinding, activity, alertDialog))
                editFormBinding.tvActionCancel.setOnClick(DialogAndFinishCallback(alertDialog, 4))
                alertDialog.setOnDismissListener(GreetingDialogDismissListener(editFormBinding))
                alertDialog.show()
            }
        }
        return Unit
    }
}
