/*
 * Builds a cancelable message dialog from the dialog_message_tips layout and fills in its title
 * and body on demand. The constructor inflates the view and hands two text clicks and the dismiss
 * to listener objects that are given this dialog. It keeps the binding for later calls.
 * showMessage then sets the gravity, title and message before it shows the window at 80% of the
 * screen width.
 */
package app.dialog2

import androidx.databinding.DataBindingUtil
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.databinding.TextGroupBaseBinding
import app.util.screenWidth

class InfoDialog(val context: Context) {

    /**
     * This is null when inflation fails. Every later use goes through ?., so the dialog still
     * opens, only without content.
     */
    val binding: TextGroupBaseBinding?
    var dialog: AlertDialog?
    var onDismiss: (() -> Unit)? = null
    var onConfirm: (() -> Unit)? = null

    init {
        val builder = AlertDialog.Builder(context)
        val dialogView =
            DataBindingUtil.inflate<TextGroupBaseBinding>(LayoutInflater.from(context), R.layout.dialog_message_tips, null, false, null)
        binding = dialogView
        dialogView?.let {
            builder.setView(dialogView.root)
            dialogView.thirdText.setOnClickListener(InfoClickListener(this, 0))
            dialogView.firstText.setOnClickListener(GuideClickListener(this))
        }
        builder.setCancelable(true)
        val dialog = builder.create()
        this.dialog = dialog
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.dialog?.setOnDismissListener(InfoDismissListener(this))
    }

    /**
     * Gravity applies only to the message view. A null title clears the title text.
     */
    fun showMessage(messageLayoutGravity: Int, title: String?, message: String) {
        val rootView = binding
        rootView?.secondText?.let {
            it.gravity = messageLayoutGravity
        }
        rootView?.fourthText?.let {
            it.text = title
        }
        rootView?.secondText?.let {
            it.text = message
        }
        // For example, a screenWidth() of 1000 gives a window 800 wide, and the height wraps the
        // content.
        dialog?.show()
        dialog?.let {
            it.window?.setLayout((screenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * This alias passes its arguments to showMessage unchanged.
     */
    fun show(messageLayoutGravity: Int, title: String?, message: String) = showMessage(messageLayoutGravity, title, message)

    fun showGuide() {
        // The extra text view is made visible here and no shown code hides it again, so later
        // showMessage calls on this instance keep it visible.
        binding?.thirdText?.visibility = View.VISIBLE
        // The body is the description followed by seven numbered rules, each on its own line.
        showMessage(
            Gravity.START,
            context.getString(R.string.credit_inviation),
            "${context.getString(R.string.credit_inviation_desc)}\n1. ${context.getString(R.string.recharge_rule_1)}\n2. ${context.getString(R.string.recharge_rule_2)}\n3. ${context.getString(R.string.recharge_rule_3)}\n4. ${context.getString(R.string.recharge_rule_4)}\n5. ${context.getString(R.string.recharge_rule_5)}\n6. ${context.getString(R.string.recharge_rule_6)}\n7. ${context.getString(R.string.recharge_rule_7)}"
        )
    }

}
