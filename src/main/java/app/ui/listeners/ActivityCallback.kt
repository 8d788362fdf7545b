/*
 * Runs one of three UI actions chosen by kind, casting target and arg to the types that action
 * needs. Kind 1 switches a dial screen from the keypad to call settings and contact info. Kind 2
 * shows or hides an ad in a history list's container. Any other kind builds a bottom sheet for
 * choosing a subscription plan and fills in its prices. Each instance is used as a one-argument
 * function bound to one target and one kind, so a target or arg of the wrong type fails with a
 * cast exception. Every path returns Unit.
 */
package app.ui.listeners

import androidx.databinding.DataBindingUtil
import android.content.Intent
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import adunit.AdUnit
import app.calls.history.HistoryFragment
import app.calls.history.ItemClickAction
import app.databinding.ProfileBinding2
import iap.BaseIapActivity
import price.PriceFormatter
import widget.applyPaintFlags
import app.user.UserInfoAgent
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.dial.DialActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV2
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Currency
import view.setOnClick

/**
 * Holds the object each action works on and the selector that picks the action; both are fixed for
 * the life of the callback.
 */
class ActivityCallback(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * The suppression covers the cast of arg to Pair<AdUnit, Int>, whose type arguments the
     * runtime cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> {
                val view = arg as View
                val activity = target as DialActivity
                val binding = activity.binding
                // The keypad list and input info use INVISIBLE, so they keep their space in the
                // layout, while the fold icon uses GONE and is taken out of it.
                binding.ivFold.visibility = View.GONE
                binding.rvDial.visibility = View.INVISIBLE
                binding.tvInputInfo.visibility = View.INVISIBLE
                binding.groupCallSetting.visibility = View.VISIBLE
                binding.groupContactInfo.visibility = View.VISIBLE
            }
            2 -> {
                val pair = arg as Pair<AdUnit, Int>?
                val fragment = target as HistoryFragment
                when {
                    // A null pair or an active subscription empties the container and clears its
                    // tag, so a later pair with any request code is shown again rather than taken
                    // for an ad already attached.
                    pair == null || UserInfoAgent.hasSubscription() -> {
                        if (fragment.binding.flAdView.childCount != 0) {
                            fragment.binding.flAdView.removeAllViews()
                        }
                        fragment.binding.flAdView.tag = null
                        fragment.binding.flAdView.visibility = View.GONE
                    }
                    else -> {
                        // The request code is stored in the container's tag after showing, and the
                        // check below compares against it to decide whether to skip re-adding. For
                        // example, a call with code 5 while the tag is 5 and a child is present
                        // leaves the container untouched.
                        val (adUnit: AdUnit, requestCode: Int) = pair
                        // The same ad is already attached to the container
                        if ((fragment.binding.flAdView.tag as? Int) == requestCode &&
                            fragment.binding.flAdView.childCount != 0
                        ) {
                        } else {
                            // The ad fills the container's width, takes its own height and is
                            // centred horizontally.
                            val layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                            adUnit.show(fragment.binding.flAdView, layoutParams)
                            fragment.binding.flAdView.tag = requestCode
                            fragment.binding.flAdView.visibility = View.VISIBLE
                        }
                    }
                }
            }
            else -> {
                val view = arg as View
                val activity = target as LaunchIapActivityV2
                val bottomSheetDialog =
                    BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
                val binding = DataBindingUtil.inflate<ProfileBinding2>(
                    activity.layoutInflater,
                    R.layout.dialog_select_launch_iap_plan, null, false, null
                )
                // The close button, the two plan rows and the action button each get their own
                // handler, and the yearly row starts selected.
                binding.ivClose.setOnClick(ContinueActionHandler(bottomSheetDialog, 3))
                binding.clYearlyPlan.setOnClick(RewardStateHandler(binding, 3))
                binding.clWeeklyPlan.setOnClick(NumberConfirmHandler(binding, 2))
                binding.clWeeklyPlan.isSelected = false
                binding.clYearlyPlan.isSelected = true
                binding.tvIapAction.setOnClick { ItemClickAction(binding, activity, bottomSheetDialog, 1).invoke(it) }
                // labelThree is drawn struck through as the comparison price.
                binding.labelThree.applyPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG, true)
                val offersList = activity.productDetails?.subscriptionOfferDetails
                // Without product details, every label gets fixed dollar text and the sheet is
                // shown at once.
                if (offersList == null) {
                    binding.labelFive.text = activity.getString(R.string.btn_yearly_p_c, "$49.99")
                    binding.labelThree.text = "$199.99"
                    binding.labelOne.text = activity.getString(R.string.btn_weekly_p_c, "$2.99")
                    binding.labelFour.text = activity.getString(R.string.btn_monthly_p_c, "$9.99")
                    bottomSheetDialog.setContentView(binding.root)
                    bottomSheetDialog.show()
                } else {
                    // Base plan offer (without an offer id) of the yearly plan
                    val yearBigOffers = offersList.find {
                        BaseIapActivity.containsPlanId(
                            it.basePlanId, activity.yearlyBasePlanIds
                        ) && it.offerId.isNullOrBlank()
                    }
                    // The first phase with a positive price is taken, so any zero-priced phase in
                    // the list is skipped.
                    val yearFullPhase = yearBigOffers?.pricingPhases?.pricingPhaseList?.find {
                        it.priceAmountMicros > 0L
                    }
                    if (yearFullPhase != null) {
                        binding.labelFive.text = activity.getString(
                            R.string.btn_yearly_p_c,
                            PriceFormatter.formatPhase(yearFullPhase)
                        )
                        val currencyCode = yearFullPhase.priceCurrencyCode
                        // When no currency symbol is found, the bare currency code is used
                        // instead.
                        val symbol = Currency.getInstance(currencyCode)?.symbol ?: currencyCode
                        // Struck-through price: four times the yearly price
                        binding.labelThree.text =
                            PriceFormatter.format(symbol + BaseIapActivity.formatPrice(yearFullPhase.priceAmountMicros / (1000f * 1000f) / 0.25f))
                        // The weekly label spreads the yearly amount over 52 weeks; 49,990,000
                        // micros gives about 0.96.
                        binding.labelOne.text = activity.getString(
                            R.string.btn_weekly_p_c, PriceFormatter.format(
                                symbol + BaseIapActivity.formatPrice(
                                    yearFullPhase.priceAmountMicros / 52.0f / (1000.0f * 1000.0f)
                                )
                            )
                        )
                        // The monthly label comes from the base offer, with no offer id, of the
                        // plan ids in weeklyBasePlanIds, found the same way as the yearly one.
                        val monthOffers = offersList.find {
                            BaseIapActivity.containsPlanId(
                                it.basePlanId,
                                activity.weeklyBasePlanIds
                            ) && it.offerId.isNullOrBlank()
                        }
                        val monthPhases = monthOffers?.pricingPhases?.pricingPhaseList?.find {
                            it.priceAmountMicros > 0L
                        }
                        if (monthPhases != null) {
                            binding.labelFour.text =
                                activity.getString(
                                    R.string.btn_monthly_p_c,
                                    PriceFormatter.formatPhase(monthPhases)
                                )
                            // The sheet is given its content and shown only when both the yearly
                            // price and this second price are found; otherwise invoke returns
                            // without showing it.
                            bottomSheetDialog.setContentView(binding.root)
                            bottomSheetDialog.show()
                        }
                    }
                }
            }
        }
        // Every kind returns Unit, so callers cannot tell which branch ran.
        return Unit
    }
}
