/*
 * Builds a cancelable credit-ran-out alert on a transparent background and logs an analytics event
 * as soon as it is constructed, before show() is called. Clicks on the title and the icon, and the
 * dismiss, go to listener objects that are given this popup.
 */
package app.dialog2

import androidx.databinding.DataBindingUtil
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.R
import analytics.Analytics
import app.databinding.ToolbarItemBaseBinding
import app.util.screenWidth

class CreditOutPopup(val activity: Activity) {

    var dialog: AlertDialog?
    var showing = true

    init {
        val builder = AlertDialog.Builder(activity)
        val dialogView =
            DataBindingUtil.inflate<ToolbarItemBaseBinding>(LayoutInflater.from(activity), R.layout.dialog_credit_ran_out, null, false, null)
        // If inflation yields null, the dialog is created with no custom view and no click
        // handlers.
        dialogView?.let {
            builder.setView(dialogView.root)
            dialogView.titleText.setOnClickListener(FirstNameDialogFragment(this))
            dialogView.iconImage.setOnClickListener(NumberDialogFragment(this))
        }
        builder.setCancelable(true)
        val dialog = builder.create()
        this.dialog = dialog
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.dialog?.setOnDismissListener(LifecycleEventsCoroutine(this))
        Analytics.logEvent("sn_vip_credit_out_pop_show")
    }

    fun show() {
        dialog?.show()
        // The width is set after show() to 75% of screenWidth(), so a width of 1080 gives 810; the
        // height wraps the content.
        dialog?.window?.setLayout((0.75 * screenWidth()).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
