/*
 * Click handler that launches the dial activity for the given outgoing call and then dismisses the
 * confirmation dialog, in that order.
 */
package app.ui2

import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import app.call.OutgoingCall
import app.measurement2.DialHelper

class DismissClickListener(
    private val activity: ComponentActivity,
    private val request: OutgoingCall,
    private val confirmDialog: AlertDialog,
) : (View) -> Unit {

    override fun invoke(view: View) {
        DialHelper.run { activity.launchDialActivity(request) }
        confirmDialog.dismiss()
    }
}
