/*
 * Implements a single function-type callback whose integer type picks what it does with the value
 * it receives. Type 0 fills the do-not-disturb editor from user settings, type 1 opens the contact
 * editor, type 2 shows a credit count, and any other type selects the first product. Each branch
 * casts owner to the activity it expects, so the type and owner passed to the constructor must
 * match or the cast throws.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import com.synerix.android.features.server.resp.RespUserSettings
import com.synerix.talk.now.android.ui.EditTimePeriodActivity
import com.synerix.talk.now.android.ui.contact.ContactDetailActivity
import com.synerix.talk.now.android.ui.contact.NewContactActivity
import com.synerix.talk.now.android.ui.iap.CreditIapActivity
import com.synerix.talk.now.android.ui.iap.VerificationCreditIapActivity

/** Runs one of several handlers on [owner], chosen by [type]. */
class ContactAndSettingsCallback(val owner: BaseActivity, val type: Int) : (Any?) -> Unit {
    override fun invoke(retVal: Any?) {
        when (type) {
            0 -> {
                // A null settings result leaves the screen untouched; only a non-null result whose
                // noDisturbInfo is null closes the activity.
                val settings = retVal as RespUserSettings?
                if (settings != null) {
                    val activity = owner as EditTimePeriodActivity
                    val noDisturbInfo = settings.noDisturbInfo
                    if (noDisturbInfo == null) {
                        activity.finish()
                    } else {
                        activity.binding.tvFromTime.text = noDisturbInfo.beginTime
                        activity.binding.tvToTime.text = noDisturbInfo.endTime
                        // Each day is selected when weekDays contains its digit, 0 for Sunday
                        // through 6 for Saturday; a null weekDays leaves all seven days
                        // unselected.
                        activity.binding.tvSun.isSelected = noDisturbInfo.weekDays?.contains("0") == true
                        activity.binding.tvMon.isSelected = noDisturbInfo.weekDays?.contains("1") == true
                        activity.binding.tvTue.isSelected = noDisturbInfo.weekDays?.contains("2") == true
                        activity.binding.tvWed.isSelected = noDisturbInfo.weekDays?.contains("3") == true
                        activity.binding.tvThu.isSelected = noDisturbInfo.weekDays?.contains("4") == true
                        activity.binding.tvFri.isSelected = noDisturbInfo.weekDays?.contains("5") == true
                        activity.binding.tvSat.isSelected = noDisturbInfo.weekDays?.contains("6") == true
                        // Called only after both times and all seven day flags are written.
                        activity.refreshState()
                    }
                }
            }
            1 -> {
                // The cast only checks the click value and throws if retVal is null or not a View.
                retVal as View
                val activity = owner as ContactDetailActivity
                // A new contact is handed over as separate name and number extras and this screen
                // finishes; an existing contact is passed whole as contact_bean and this screen
                // stays open.
                if (activity.isNewContact) {
                    val intent = Intent(activity, NewContactActivity::class.java)
                    intent.putExtra("contact_name", activity.contactBean.name)
                    intent.putExtra("contact_number", activity.phoneNumber)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    val intent = Intent(activity, NewContactActivity::class.java)
                    intent.putExtra("contact_bean", activity.contactBean)
                    activity.startActivity(intent)
                }
            }
            2 -> {
                // The count is shown as decimal text, so 25 becomes "25".
                val count = retVal as Int
                (owner as CreditIapActivity).binding.tvCredits.text = count.toString()
            }
            else -> {
                retVal as View
                val activity = owner as VerificationCreditIapActivity
                activity.selectProduct(activity.firstProduct)
            }
        }
    }
}
