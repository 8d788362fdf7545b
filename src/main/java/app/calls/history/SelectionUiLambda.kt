/*
 * A UI callback that picks one of four actions by kind, and each branch casts target and p0 to
 * what it needs. Kind 0 shows MessageFragment's selected number from a TNNumber list, and wires a
 * dropdown spinner only when there is more than one number. Kind 1 sets SettingFragment's
 * do-not-disturb switch and period text from UserSettingsAgent. Kind 2 opens a fixed web page from
 * BigSaleIapActivity. Any other kind buys the RetentionIapActivityV2 product with its retention
 * plans.
 */
package app.calls.history

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.contacts.TNNumber
import app.home.controller.NumberDropDownAdapter
import app.user.UserSettingsAgent
import com.synerix.android.features.server.resp.RespUserSettings
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.iap.BigSaleIapActivity
import com.synerix.talk.now.android.ui.iap.RetentionIapActivityV2
import com.bumptech.glide.Glide
import com.hbb20.CCPCountry
import view.setOnClick
import app.format.formatPhoneNumber

class SelectionUiLambda(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val list = p0 as List<TNNumber>
                // toList makes a new list, so the adapter and SpinnerSelectionListener keep a
                // snapshot that later changes to the incoming list do not affect.
                val numbers = list.toList()
                val fragment = target as MessageFragment
                // An empty list hides the number row and shows the logo instead; in that case no
                // number text, flag or listener is touched.
                if (numbers.isEmpty()) {
                    fragment.binding.llSelectedNum.visibility = View.GONE
                    fragment.binding.ivLogo.visibility = View.VISIBLE
                } else {
                    fragment.binding.llSelectedNum.visibility = View.VISIBLE
                    fragment.binding.ivLogo.visibility = View.GONE
                    // With a single number there is nothing to choose, so the dropdown icon, row
                    // click and spinner adapter are all cleared; this also undoes wiring left by
                    // an earlier call that had several numbers.
                    if (numbers.size == 1) {
                        fragment.binding.selectedNumberText.setCompoundDrawables(null, null, null, null)
                        fragment.binding.llSelectedNum.setOnClickListener(null)
                        fragment.binding.typeSpinner.adapter = null
                    } else {
                        val down = ContextCompat.getDrawable(fragment.requireContext(), 2131165398)
                        fragment.binding.selectedNumberText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, down, null)
                        // A click anywhere on the row forwards to typeSpinner.performClick, so the
                        // spinner's dropdown opens from the whole row.
                        fragment.binding.llSelectedNum.setOnClick {
                            fragment.binding.typeSpinner.performClick()
                        }
                        val adapter = NumberDropDownAdapter(fragment.requireContext(), numbers)
                        fragment.binding.typeSpinner.adapter = adapter
                        val listener = SpinnerSelectionListener(numbers)
                        fragment.binding.typeSpinner.onItemSelectedListener = listener
                    }
                    // The displayed number text and flag both come from the first entry in the
                    // list.
                    val number = numbers.first()
                    fragment.binding.selectedNumberText.text = number.number.formatPhoneNumber()
                    // Expired numbers are drawn at 0.7 alpha, and both views are set back to 1
                    // otherwise, so a view dimmed by an earlier call does not stay dimmed.
                    if (number.isExpired()) {
                        fragment.binding.seventhIcon.alpha = 0.7f
                        fragment.binding.selectedNumberText.alpha = 0.7f
                    } else {
                        fragment.binding.seventhIcon.alpha = 1f
                        fragment.binding.selectedNumberText.alpha = 1f
                    }
                    val requestManager = Glide.with(fragment.requireActivity())
                    val country = CCPCountry()
                    val countryCode = number.country
                    // A blank country code falls back to "US" so CCPCountry can resolve a flag;
                    // the same drawable serves as placeholder, error and fallback image.
                    country.nameCode = if (countryCode.isBlank()) "US" else countryCode
                    val request = requestManager.load(country.flagID)
                        .placeholder(2131165808)
                        .error(2131165808)
                        .fallback(2131165808)
                    request.into(fragment.binding.seventhIcon)
                }
            }
            1 -> {
                val fragment = target as SettingFragment
                val settings = p0 as RespUserSettings? // ignored
                if (UserSettingsAgent.isNoDisturbEnabled) {
                    fragment.binding.noDisturbSwitch.isChecked = true
                    fragment.binding.vDivider.visibility = View.VISIBLE
                    fragment.binding.tvDisturbPeriod.visibility = View.VISIBLE
                    fragment.binding.tvSilentModeDesc.visibility = View.VISIBLE

                    val userSettings = UserSettingsAgent.userSettings
                    // Missing begin or end times default to 19:00 and 09:00, which gives the range
                    // "19:00-09:00".
                    val beginTime = userSettings?.noDisturbInfo?.beginTime ?: "19:00"
                    val endTime = userSettings?.noDisturbInfo?.endTime ?: "09:00"
                    val result = beginTime + "-" + endTime
                    val context = fragment.requireContext()

                    // Build weekdays from stored weekDays list
                    var weekdays = ""
                    val weekDaysString = UserSettingsAgent.userSettings?.noDisturbInfo?.weekDays
                    // weekDays is a comma-separated string of day digits; when it is null,
                    // weekdays stays an empty string.
                    if (weekDaysString != null) {
                        // toSet drops duplicates and keeps first-appearance order, so "1,1,2"
                        // counts as two days; the size checks below then choose a summary label.
                        val days = weekDaysString.split(",").toSet()
                        when {
                            // Any seven distinct entries select this label, whatever their values.
                            days.size == 7 -> {
                                weekdays = context.getString(2131886771)
                            }

                            // Exactly the days 1 to 5 select one label, and exactly 0 and 6 select
                            // another; e.g. "1,2,3,4,5" takes the five-day branch, while
                            // "1,2,3,4,6" falls through to the per-day list.
                            days.size == 5 && days.containsAll(listOf("1", "2", "3", "4", "5")) -> {
                                weekdays = context.getString(2131886780)
                            }

                            days.size == 2 && days.containsAll(listOf("0", "6")) -> {
                                weekdays = context.getString(2131886779)
                            }

                            else -> {
                                var dayNames = ""
                                // Each recognised digit adds its own string plus a comma, and
                                // unknown entries add nothing; names follow the input order, so
                                // "3,1" lists day 3 before day 1.
                                for (day in days) {
                                    dayNames += when (day) {
                                        "0" -> context.getString(2131886775) + ","
                                        "1" -> context.getString(2131886773) + ","
                                        "2" -> context.getString(2131886777) + ","
                                        "3" -> context.getString(2131886778) + ","
                                        "4" -> context.getString(2131886776) + ","
                                        "5" -> context.getString(2131886772) + ","
                                        "6" -> context.getString(2131886774) + ","
                                        else -> ""
                                    }
                                }
                                // Remove last comma
                                val dayList = dayNames.removeSuffix(",").trim()
                                // If no entry matched, weekdays stays empty instead of formatting
                                // a blank list into the template string.
                                if (dayList.isNotBlank()) {
                                    weekdays = context.getString(2131886770, dayList)
                                }
                            }
                        }
                    }

                    // The text joins the time range and the weekday label, e.g. "19:00-09:00, "
                    // followed by that label.
                    fragment.binding.tvDisturbPeriod.text = result + ", " + weekdays
                } else {
                    fragment.binding.noDisturbSwitch.isChecked = false
                    fragment.binding.vDivider.visibility = View.GONE
                    fragment.binding.tvDisturbPeriod.visibility = View.GONE
                    fragment.binding.tvSilentModeDesc.visibility = View.GONE
                }
            }
            2 -> {
                p0 as View
                val activity = target as BigSaleIapActivity
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("extra_web_url", "https://docs.example/android/privacy_policy.html")
                intent.putExtra("extra_web_title", activity.getString(2131886801))
                activity.startActivity(intent)
            }
            else -> {
                p0 as View
                val activity = target as RetentionIapActivityV2
                // This purchase passes retentionIds together with a fixed offer tag as the third
                // argument, where several other purchase paths here pass null.
                activity.purchaseProductWithPlan(
                    activity.productId,
                    activity.retentionIds, "year-3-day-free-trial"
                )
            }
        }
    }
}
