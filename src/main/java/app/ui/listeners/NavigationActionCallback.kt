/*
 * Implements a callback whose integer type picks one of six handlers. They open the end-time
 * picker, go back from the address screen, or save a contact from a dialog. They can also show a
 * rewarded ad for credit, close the verification screen, or push three header views below the
 * status bar. Clicks pass a View and the inset handler passes a WindowInsetsCompat. Each branch
 * casts owner to the type it needs, so a mismatched owner or type throws.
 */
package app.ui.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import app.ads.RewardAds
import app.auth2.AuthAddressFragment
import com.synerix.talk.now.android.ui.EditTimePeriodActivity
import com.synerix.talk.now.android.ui.contact.ContactDialogFragment
import com.synerix.talk.now.android.ui.contact.ContactEvent
import com.synerix.talk.now.android.ui.iap.CreditIapActivity
import com.synerix.talk.now.android.ui.iap.VerificationIapActivity
import com.synerix.talk.now.android.ui.voicemail.EditGreetingActivity
import iap.RewardCallback
import kotlinx.coroutines.launch
import app.util.dpToPx

/** Runs one of several handlers on [owner], chosen by [type]. */
class NavigationActionCallback(val owner: Any, val type: Int) : (Any?) -> Unit {
    override fun invoke(retVal: Any?) {
        when (type) {
            0 -> {
                retVal as View
                val activity = owner as EditTimePeriodActivity
                activity.showTimePicker(activity.binding.tvToTime)
            }
            1 -> {
                retVal as View
                (owner as AuthAddressFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            }
            2 -> {
                retVal as View
                val dialog = owner as ContactDialogFragment
                val name = dialog.binding.etName.text.toString()
                val number = dialog.binding.etNumber.text.toString()
                // Only send the event when at least one field was filled in
                if (name.isNotBlank() || number.isNotBlank()) {
                    val viewModel = dialog.viewModel
                    val event = ContactEvent.Add(name, number)
                    // The event is sent in a coroutine on the view model's scope, so sending is
                    // not tied to this dialog, which is dismissed right after.
                    viewModel.viewModelScope.launch {
                        viewModel.sendEvent(event)
                    }
                }
                // The dialog closes whether or not an event was sent, so blank input simply
                // cancels it.
                dialog.dismissAllowingStateLoss()
            }
            3 -> {
                retVal as View
                val activity = owner as CreditIapActivity
                // When no rewarded ad is ready for the "credit" key, a toast is shown instead;
                // otherwise the ad is shown with a new RewardCallback.
                if (!RewardAds.isReady("credit")) {
                    Toast.makeText(activity, 2131886908, Toast.LENGTH_SHORT).show()
                } else {
                    RewardAds.show(activity, "credit", RewardCallback())
                }
            }
            4 -> {
                retVal as View
                (owner as VerificationIapActivity).finish()
            }
            else -> {
                val insets = retVal as WindowInsetsCompat
                val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                val activity = owner as EditGreetingActivity
                val cancelView: View = activity.binding.tvCancel
                val cancelParams = cancelView.layoutParams as ViewGroup.MarginLayoutParams
                // Cancel, title and done all get the same top margin, 14dp in pixels plus the
                // status bar inset, so they stay level with one another. With a zero inset, only
                // the 14dp remains.
                cancelParams.topMargin = dpToPx(14.0f) + statusBars.top
                cancelView.layoutParams = cancelParams
                val titleView: View = activity.binding.tvTitle
                val titleParams = titleView.layoutParams as ViewGroup.MarginLayoutParams
                titleParams.topMargin = dpToPx(14.0f) + statusBars.top
                titleView.layoutParams = titleParams
                val doneView: View = activity.binding.tvDone
                val doneParams = doneView.layoutParams as ViewGroup.MarginLayoutParams
                doneParams.topMargin = dpToPx(14.0f) + statusBars.top
                doneView.layoutParams = doneParams
            }
        }
    }
}
