/*
 * Click handler that copies the item's OTP code, or an empty string when it is null, to the
 * clipboard and shows a copied toast.
 */
package app.verify.country

import android.content.Context
import android.view.View
import app.R
import app.contacts.TNNumber
import app.measurement2.DialHelper
import app.toast.ToastHelper

class OtpCopyListener(private val otpItem: TNNumber, private val context: Context) :
    Function1<View, Unit> {

    override fun invoke(it: View) {
        DialHelper.copyToClipboard(it.context, "otp code", otpItem.otpCode.orEmpty())
        ToastHelper.show(it.context, context.getString(R.string.otp_code_copied))
    }
}
