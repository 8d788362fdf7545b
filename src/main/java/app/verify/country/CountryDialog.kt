/*
 * Wraps one AlertDialog around an inflated layout. Each show call sets the title and message text.
 * The primary text only closes the dialog, while the tertiary text closes it and then runs action.
 */
package app.verify.country

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.ItemStatusBinding
import view.setOnClick

/** Asks before a verification number is cancelled or exchanged: OK runs the action. */
class CountryDialog(val context: Context) {

    val binding: ItemStatusBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_number_tips, null, false)
    /**
     * This is read when the tertiary text is tapped, so it must be set before the user confirms.
     * While it is null, that text only closes the dialog.
     */
    var action: (() -> Any?)? = null
    val dialog: AlertDialog = AlertDialog.Builder(context).setView(binding?.root).create()

    init {
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding?.primaryText?.setOnClick { dialog.dismiss() }
        binding?.tertiaryText?.setOnClick {
            dialog.dismiss()
            action?.invoke()
        }
    }

    fun show(title: String, message: String) {
        dialog.setTitle(title)
        binding?.secondaryText?.text = message
        dialog.show()
    }
}
