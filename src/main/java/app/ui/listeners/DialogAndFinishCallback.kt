/*
 * Implements a callback whose integer type selects a handler. Type 0 tracks a load on
 * EditTimePeriodActivity through its loading dialog. The other types handle a click by finishing a
 * screen, selecting a product or dismissing a dialog. Each branch casts owner to the type it
 * needs.
 */
package app.ui.listeners

import android.view.View
import android.widget.Toast
import com.synerix.talk.now.android.ui.EditTimePeriodActivity
import com.synerix.talk.now.android.ui.contact.ContactDetailActivity
import com.synerix.talk.now.android.ui.iap.CreditIapActivity
import com.synerix.talk.now.android.ui.iap.VerificationCreditIapActivity
import app.user.LoadState

/** Runs one of several handlers on [owner], chosen by [type]. */
class DialogAndFinishCallback(val owner: Any, val type: Int) : (Any?) -> Unit {
    override fun invoke(retVal: Any?) {
        when (type) {
            0 -> {
                val state = retVal as LoadState
                val activity = owner as EditTimePeriodActivity
                when (state) {
                    is LoadState.Loading -> {
                        // The tag lookup keeps the dialog from being shown a second time if
                        // Loading arrives while it is already up.
                        if (activity.supportFragmentManager.findFragmentByTag("ThemeLoadingDialog") == null) {
                            activity.loadingDialog.show(activity.supportFragmentManager, "ThemeLoadingDialog")
                        }
                    }
                    is LoadState.Success -> {
                        // Success and Error dismiss only when the tagged dialog is present, and
                        // dismissAllowingStateLoss lets this run even after the activity state has
                        // been saved.
                        if (activity.supportFragmentManager.findFragmentByTag("ThemeLoadingDialog") != null) {
                            activity.loadingDialog.dismissAllowingStateLoss()
                        }
                        activity.finish()
                    }
                    is LoadState.Error -> {
                        if (activity.supportFragmentManager.findFragmentByTag("ThemeLoadingDialog") != null) {
                            activity.loadingDialog.dismissAllowingStateLoss()
                        }
                        // An error code of -1 shows one string resource and every other code shows
                        // another; unlike Success, the activity is not finished.
                        if (state.code == -1) {
                            Toast.makeText(activity, 2131886909, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(activity, 2131886905, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            1 -> {
                retVal as View
                (owner as ContactDetailActivity).finish()
            }
            2 -> {
                retVal as View
                val activity = owner as CreditIapActivity
                activity.selectProduct(activity.firstProduct)
            }
            3 -> {
                retVal as View
                val activity = owner as VerificationCreditIapActivity
                activity.selectProduct(activity.secondProduct)
            }
            else -> {
                // Any type other than 0 to 3 treats owner as an AlertDialog and closes it.
                retVal as View
                (owner as androidx.appcompat.app.AlertDialog).dismiss()
            }
        }
    }
}
