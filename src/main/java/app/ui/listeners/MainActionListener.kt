/*
 * Turns one callable type into several unrelated event handlers, choosing the behavior by the
 * integer case fixed at construction. Case 1 asks a history fragment to observe its data again,
 * case 2 signs the user out and restarts the task at the login screen, and case 3 opens a web page
 * with a title. Every other case treats the argument as a message update for an open conversation
 * screen. Each branch casts the target and the argument to the types it needs, so a case, target
 * and argument that do not match throw a ClassCastException when invoked.
 */
package app.ui.listeners

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.AuthProvider
import app.bean.MessageBean
import app.chat.ui.DeleteMessageAction
import app.calls.history.HistoryFragment
import app.calls.history.SettingFragment
import app.databinding.BaseTitleBinding
import app.dialog2.DialogClickListener
import app.dialog2.DialogClickListener2
import app.dialog2.DialogDismissListener
import dialog.WarningDialog
import app.dialog2.EmailCopySpan
import app.logging.Logger2
import app.login.UserManager
import app.measurement2.ColorUtils
import app.prefs.AppPrefs
import app.rating.RatingStrategy
import app.util.setSpan
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.iap.NumberExpiringIapActivity
import com.synerix.talk.now.android.ui.login.LoginActivity
import com.synerix.talk.now.android.ui.message.MessageActivity
import database.NodeValidator

/**
 * Both properties are fixed at construction; target is typed Any? so one class can hold a fragment
 * or an activity, and case alone decides which cast is attempted.
 */
class MainActionListener(
    val target: Any?,
    val case: Int
) : (Any?) -> Unit {
    /**
     * Receives whatever the caller emits, such as a list, a clicked view or a message; only the
     * message branch reads the value's contents.
     */
    override fun invoke(it: Any?) {
        when (case) {
            1 -> {
                it as List<*>?
                target as HistoryFragment
                target.observeData()
            }

            2 -> {
                it as View
                Logger2.forest.log("logout")
                // The stored sign-in time is removed before the auth provider signs out, and
                // UserManager.signOut(false) runs last, after the activity has been asked to
                // finish.
                AppPrefs.remove("sign_in_timestamp")
                AuthProvider.getAuth().signOut()
                target as SettingFragment
                val context = target.requireActivity()
                val intent = Intent(context, LoginActivity::class.java).apply {
                    // NEW_TASK combined with CLEAR_TASK drops every activity in the current task,
                    // so Back from the login screen cannot return to the signed-in screens.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                context.startActivity(intent)
                // finish() only schedules the activity's end, so the call after it still runs
                // within this invocation.
                context.finish()
                UserManager.signOut(false)
            }

            3 -> {
                it as View
                target as NumberExpiringIapActivity
                val intent = Intent(target, WebActivity::class.java)
                intent.putExtra("extra_web_url", "https://docs.example/android/terms_of_use.html")
                // The web screen receives the page address and its title under these two extra
                // keys; the title is read from the activity's string resources.
                intent.putExtra("extra_web_title", target.getString(2131886892))
                target.startActivity(intent)
            }

            else -> {
                // A null message is ignored; a non-null one requires the target to be a
                // MessageActivity.
                val messageBean = it as MessageBean?
                if (messageBean != null) {
                    target as MessageActivity
                    // Updates for other conversations are dropped, so a screen showing
                    // conversation A ignores a status change for a message in conversation B.
                    if (target.conversationId == messageBean.conversationId) {
                        // update message status
                        val messages = target.messages
                        // Matching on uuid replaces the earlier copy of the same message in place;
                        // a uuid not in the list gives -1, which leaves the list untouched and
                        // appends nothing.
                        val index =
                            messages.indexOfFirst { msg -> msg.uuid == messageBean.uuid }
                        if (index >= 0) {
                            // Message found - update it
                            messages[index] = messageBean
                            // A new copy is submitted because a list adapter ignores a submission
                            // of the instance it already holds, so the mutated list alone would
                            // show no change.
                            target.adapter?.submitList(messages.toList())
                        }
                        // The rating prompt is only considered for a pushed message with error
                        // code 0; whether it appears is left to RatingStrategy.
                        if (messageBean.pushed && messageBean.errorCode == 0) {
                            RatingStrategy.shouldShowRatingPrompt(target, "message")
                        }
                        // Branches are tried top down: 10330 matches only when the message carries
                        // a suggestion, 1006 and 10327 have their own handling, and any other
                        // positive code shows the generic error dialog. A 10330 without a
                        // suggestion therefore falls into the positive range, while 0 and negative
                        // codes do nothing.
                        when (messageBean.errorCode) {
                            // A refused text with the server's rewrite: the failed message goes
                            // and the rewrite fills the input.
                            10330 if messageBean.isErrorWithSuggestion() -> DeleteMessageAction(target, messageBean)()

                            1006 -> {
                                // Open dialogs are dismissed first so the warning does not stack
                                // on top of them.
                                target.dismissDialogs()
                                // The holder is created before the dialog because the click and
                                // dismiss listeners need a reference to it; its dialog field is
                                // filled in after create().
                                val ref = WarningDialog()
                                val builder = AlertDialog.Builder(target)
                                val binding = BaseTitleBinding.inflate(LayoutInflater.from(target))
                                builder.setView(binding.root)
                                binding.tvConfirm.setOnClickListener(DialogClickListener(ref, 0))
                                binding.ivClose.setOnClickListener(DialogClickListener2(ref, 0))
                                builder.setCancelable(true)
                                val dialog = builder.create()
                                ref.dialog = dialog
                                // A transparent window background removes the default dialog
                                // background, so only the inflated layout is drawn.
                                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                ref.dialog?.setOnDismissListener(DialogDismissListener(ref))
                                // Mark the contact e-mail inside the message text
                                val preSpace = target.getString(
                                    2131886526,
                                    "support@company.example"
                                )
                                // All three spans are applied through the setSpan extension with
                                // the same address that was formatted into the string, so they
                                // mark that address within the text.
                                val text = SpannableString(preSpace)
                                text.setSpan(UnderlineSpan(), "support@company.example")
                                text.setSpan(EmailCopySpan(target), "support@company.example")
                                text.setSpan(
                                    ForegroundColorSpan(target.getColor(2131034207)),
                                    "support@company.example"
                                )
                                binding.mTextA.apply {
                                    this.text = text
                                    // LinkMovementMethod lets the click span receive taps, and the
                                    // transparent highlight hides the pressed-link color.
                                    this.movementMethod = LinkMovementMethod.getInstance()
                                    this.highlightColor = Color.TRANSPARENT
                                }
                                ref.dialog?.show()
                                // The layout is set after show(). The width is 80% of
                                // ColorUtils.screenWidth(), truncated by toInt(), so 1080 gives
                                // 864, and the height wraps the content.
                                ref.dialog?.window?.setLayout((ColorUtils.screenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                                // Stored on the activity, replacing any earlier holder.
                                target.warningDialog = ref
                            }

                            10327 -> {
                                target.openUpgradeIap()
                            }

                            in 1..Int.MAX_VALUE -> {
                                // Covers every positive code not matched above; the title comes
                                // from a string resource and the body from NodeValidator for this
                                // message.
                                target.showErrorDialog(
                                    target.getString(2131886570),
                                    NodeValidator.getErrorMessage(target, messageBean)
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
