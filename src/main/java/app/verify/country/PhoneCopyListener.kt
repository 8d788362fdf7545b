/*
 * Click handler that copies the item's phone number to the clipboard and shows a toast, using text
 * resolved from the constructor's context.
 */
package app.verify.country

import android.content.Context
import android.view.View
import app.R
import app.contacts.TNNumber
import app.measurement2.DialHelper
import app.toast.ToastHelper

class PhoneCopyListener(private val phoneItem: TNNumber, private val context: Context) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        DialHelper.copyToClipboard(it.context, "phone num", phoneItem.number)
        ToastHelper.show(it.context, context.getString(R.string.phone_number_copied))
    }
}
