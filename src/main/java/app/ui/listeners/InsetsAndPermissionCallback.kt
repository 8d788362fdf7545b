/*
 * Implements a callback whose integer type picks one of six handlers. They open the start-time
 * picker, toggle an address icon, start a contact search, select a product, push a close button
 * below the status bar, or go back from the number chooser. The value passed in is a View for
 * clicks, a Boolean for the icon and a WindowInsetsCompat for insets.
 */
package app.ui.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import app.auth2.AuthAddressFragment
import com.synerix.talk.now.android.ui.EditTimePeriodActivity
import com.synerix.talk.now.android.ui.iap.CreditIapActivity
import com.synerix.talk.now.android.ui.iap.VerificationIapActivity
import com.synerix.talk.now.android.ui.number.ChooseNumberFragment
import app.calls.history.MessageFragment
import app.format.FormatUtils
import app.format.PermissionChecker
import app.util.dpToPx
import app.ui2.requestFocusAndShow

/** Runs one of several handlers on [owner], chosen by [type]. */
class InsetsAndPermissionCallback(val owner: Any, val type: Int) : (Any?) -> Unit {
    override fun invoke(retVal: Any?) {
        when (type) {
            0 -> {
                retVal as View
                val activity = owner as EditTimePeriodActivity
                activity.showTimePicker(activity.binding.tvFromTime)
            }
            1 -> {
                val hideAuthAddress = retVal as Boolean
                val view: View = (owner as AuthAddressFragment).binding.ivAuthAddr
                // true hides the icon with GONE, so it takes no layout space; false shows it
                // again.
                view.visibility = if (hideAuthAddress) View.GONE else View.VISIBLE
            }
            2 -> {
                retVal as View
                val fragment = owner as MessageFragment
                val context = fragment.requireContext()
                // Without READ_CONTACTS the click only requests the permission; the field is
                // cleared and searched only once it has been granted.
                if (!PermissionChecker.isGranted(context, "android.permission.READ_CONTACTS")) {
                    fragment.requestContactsPermission(false)
                } else {
                    fragment.binding.toEditText.text?.clear()
                    // With the contact list hidden, the cleared field gets focus and the keyboard;
                    // otherwise the shown list is refiltered with the field's text, which is empty
                    // after the clear.
                    if (!fragment.isContactListShown) {
                        fragment.binding.toEditText.requestFocusAndShow()
                    } else {
                        fragment.filterContacts(FormatUtils.stripFormatting(fragment.binding.toEditText.text.toString()))
                    }
                }
            }
            3 -> {
                retVal as View
                val activity = owner as CreditIapActivity
                activity.selectProduct(activity.secondProduct)
            }
            4 -> {
                val insets = retVal as WindowInsetsCompat
                val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                val view: View = (owner as VerificationIapActivity).binding.ivClose
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                // If dpToPx(8f) returns 16 and the status bar is 48px tall, the top margin becomes
                // 64px.
                params.topMargin = dpToPx(8.0f) + statusBars.top
                // Reassigning layoutParams requests a new layout so that the changed margin takes
                // effect.
                view.layoutParams = params
            }
            else -> {
                retVal as View
                (owner as ChooseNumberFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
