package app.ui.listeners

import android.content.Intent
import android.view.View
import app.auth2.AuthTermsFragment
import app.auth2.AuthUiEvent
import app.auth2.LinkedAuthManager
import app.calls.history.HomeFragment
import app.calls.history.TransactionSheet
import androidx.core.content.ContextCompat
import com.synerix.talk.now.android.ui.AccountActivity
import com.synerix.talk.now.android.ui.FaqTermsActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.contact.NewContactActivity
import com.synerix.talk.now.android.ui.iap.FinalIapActivity
import com.bumptech.glide.Glide

/**
 * The argument and target are cast to the types each case expects, so a target or argument of the
 * wrong type for the chosen case throws ClassCastException at the cast.
 */
class ScreenActionListener(
    val target: Any?,
    val case: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (case) {
            0 -> {
                // The Boolean value is never read. Each call rebuilds the account screen from
                // LinkedAuthManager state.
                it as Boolean?
                target as AccountActivity
                // When this check fails, all status sections are hidden and only the shared avatar
                // is shown.
                val authStatus = LinkedAuthManager.isUsRegion()
                val avatar = 2131166124
                if (authStatus) {
                    target.binding.tvStatement.visibility = View.VISIBLE
                    target.binding.clPhoneNumber.visibility = View.VISIBLE
                    target.binding.clAddressInfo.visibility = View.VISIBLE
                    target.binding.clIdentification.visibility = View.VISIBLE
                    // The avatar and statement depend only on whether the account is linked, not
                    // on the per-field statuses below.
                    if (LinkedAuthManager.isLinked()) {
                        Glide.with(target).load(avatar)
                            .into(target.binding.iconImage)
                        target.binding.tvStatement.text = target.getString(2131886951)
                    } else {
                        Glide.with(target).load(2131166125)
                            .into(target.binding.iconImage)
                        target.binding.tvStatement.text =
                            target.getString(2131886957)
                    }
                    // Status labels are chosen by the ordinal of each link status
                    when (LinkedAuthManager.getLinkPhoneNumStatus().ordinal) {
                        1, 2 -> {
                            target.binding.text4.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                2131165842,
                                0,
                                0,
                                0
                            )
                            target.binding.text4.text =
                                target.getString(2131886843)
                            // Icon, text and color are all set in every branch, so nothing from an
                            // earlier status survives when this runs again.
                            target.binding.text4.setTextColor(ContextCompat.getColor(target, 2131034218))
                        }

                        3 -> {
                            target.binding.text4.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                2131165844,
                                0,
                                0,
                                0
                            )
                            target.binding.text4.text =
                                target.getString(2131886950)
                            target.binding.text4.setTextColor(ContextCompat.getColor(target, 2131034201))
                        }

                        4 -> {
                            target.binding.text4.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                2131165843,
                                0,
                                0,
                                0
                            )
                            target.binding.text4.text =
                                target.getString(2131886589)
                            target.binding.text4.setTextColor(ContextCompat.getColor(target, 2131034189))
                        }

                        else -> {
                            // The else branch also covers ordinal 0. It uses the same icon and
                            // color as 4 but its own text.
                            target.binding.text4.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                2131165843,
                                0,
                                0,
                                0
                            )
                            target.binding.text4.text =
                                target.getString(2131886956)
                            target.binding.text4.setTextColor(ContextCompat.getColor(target, 2131034189))
                        }
                    }

                    // This uses the same ordinal mapping as the phone-number status, applied to
                    // text1.
                    when (LinkedAuthManager.getLinkAddrStatus().ordinal) {
                        1, 2 -> {
                            target.binding.text1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                2131165842,
                                0,
                                0,
                                0
                            )
                            target.binding.text1.text =
                                target.getString(2131886843)
                            target.binding.text1.setTextColor(ContextCompat.getColor(target, 2131034218))
                        }

                        3 -> {
                            target.binding.text1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                2131165844,
                                0,
                                0,
                                0
                            )
                            target.binding.text1.text =
                                target.getString(2131886950)
                            target.binding.text1.setTextColor(ContextCompat.getColor(target, 2131034201))
                        }

                        4 -> {
                            target.binding.text1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                2131165843,
                                0,
                                0,
                                0
                            )
                            target.binding.text1.text =
                                target.getString(2131886589)
                            target.binding.text1.setTextColor(ContextCompat.getColor(target, 2131034189))
                        }

                        else -> {
                            target.binding.text1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                2131165843,
                                0,
                                0,
                                0
                            )
                            target.binding.text1.text =
                                target.getString(2131886956)
                            target.binding.text1.setTextColor(ContextCompat.getColor(target, 2131034189))
                        }
                    }

                    // This uses the same ordinal mapping again, applied to text3.
                    when (LinkedAuthManager.getLinkIdentityStatus().ordinal) {
                        1, 2 -> {
                            target.binding.text3.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                2131165842,
                                0,
                                0,
                                0
                            )
                            target.binding.text3.text =
                                target.getString(2131886843)
                            target.binding.text3.setTextColor(ContextCompat.getColor(target, 2131034218))
                        }

                        3 -> {
                            target.binding.text3.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                2131165844,
                                0,
                                0,
                                0
                            )
                            target.binding.text3.text =
                                target.getString(2131886950)
                            target.binding.text3.setTextColor(ContextCompat.getColor(target, 2131034201))
                        }

                        4 -> {
                            target.binding.text3.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                2131165843,
                                0,
                                0,
                                0
                            )
                            target.binding.text3.text =
                                target.getString(2131886589)
                            target.binding.text3.setTextColor(ContextCompat.getColor(target, 2131034189))
                        }

                        else -> {
                            target.binding.text3.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                2131165843,
                                0,
                                0,
                                0
                            )
                            target.binding.text3.text =
                                target.getString(2131886956)
                            target.binding.text3.setTextColor(ContextCompat.getColor(target, 2131034189))
                        }
                    }
                } else {
                    // The avatar is set here as well, so an icon loaded by the unlinked branch
                    // does not remain after the sections are hidden.
                    Glide.with(target).load(avatar)
                        .into(target.binding.iconImage)
                    target.binding.tvStatement.visibility = View.GONE
                    target.binding.clPhoneNumber.visibility = View.GONE
                    target.binding.clAddressInfo.visibility = View.GONE
                    target.binding.clIdentification.visibility = View.GONE
                }
            }

            1 -> {
                it as View
                target as FaqTermsActivity
                // The two extras carry the page address and the title shown by WebActivity.
                val intent = Intent(target, WebActivity::class.java)
                intent.putExtra("extra_web_url", "https://docs.example/android/privacy_policy.html")
                intent.putExtra("extra_web_title", target.getString(2131886801))
                target.startActivity(intent)
            }

            2 -> {
                it as View
                target as AuthTermsFragment
                // Acceptance is only reported to the view model. This listener changes no views
                // itself.
                target.viewModel.sendAuthEvent(AuthUiEvent.AcceptAntiScamPolicy)
            }

            3 -> {
                it as View
                target as NewContactActivity
                val request = g.k()
                request.a = h.c_2.c_3.a
                target.contactPickerLauncher.a(request)
            }

            4 -> {
                it as View
                target as HomeFragment
                // The tag check keeps repeated taps from adding a second sheet while one is
                // already attached under that tag.
                if (target.parentFragmentManager.findFragmentByTag("expense") == null) {
                    TransactionSheet().show(target.parentFragmentManager, "expense")
                }
            }

            else -> {
                it as View
                target as FinalIapActivity
                // A selected bottom layout buys the yearly plans with the trial offer tag.
                // Otherwise the weekly plans are bought with no offer tag.
                if (target.binding.layoutBottom.isSelected) {
                    target.purchaseProductWithPlan(
                        target.productId,
                        target.yearlyBasePlanIds,
                        "year-3-day-free-trial"
                    )
                } else {
                    target.purchaseProductWithPlan(
                        target.productId,
                        target.weeklyBasePlanIds,
                        null
                    )
                }
            }
        }
    }
}
