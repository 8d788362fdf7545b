/*
 * Dispatches one callback to one of six screen actions chosen by actionId, casting target and
 * argument to the types each case needs. Id 3 mirrors a theme load state into a tagged loading
 * dialog and toasts. Id 4 rebuilds the history header from the current list of numbers: it
 * switches between a static label and a spinner, then reloads history. Any id other than 1 to 5
 * falls to the inset branch, which needs a WindowInsetsCompat argument.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.R
import app.calls.history.HistoryFragment
import app.calls.history.SelectedNumberListener
import app.contacts.TNNumber
import app.dialog.RewardCreditDialog
import app.format.FormatUtils
import app.home.controller.HomeActivityController
import app.home.controller.NumberDropDownAdapter
import androidx.core.view.WindowInsetsCompat
import app.user.LoadState
import com.synerix.talk.now.android.ui.dial.DialActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV2
import com.synerix.talk.now.android.ui.message.ImagePreviewActivity
import com.bumptech.glide.Glide
import com.hbb20.CCPCountry
import androidx.core.content.ContextCompat
import view.setOnClick
import app.util.dpToPx

class ViewActionHandler(
    private val target: Any,
    private val actionId: Int
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        when (actionId) {
            1 -> {
                val dialog: DialogFragment = target as RewardCreditDialog
                // runCatching keeps any exception thrown by the dismiss from reaching the caller.
                runCatching {
                    dialog.dismissAllowingStateLoss()
                }
            }
            2 -> {
                (target as DialActivity).startCall()
            }
            3 -> {
                val homeActivity = target as HomeActivityController
                val activity = homeActivity.activity
                val dialog = (argument as LoadState)
                when (dialog) {
                    is LoadState.Start -> {
                        // The tag lookup keeps a second Start from showing another copy while one
                        // is already added under that tag.
                        if (activity.supportFragmentManager.findFragmentByTag("ThemeLoadingDialog") == null) {
                            homeActivity.themeLoadingDialog.value.show(
                                activity.supportFragmentManager,
                                "ThemeLoadingDialog"
                            )
                        }
                    }
                    is LoadState.Success -> {
                        homeActivity.dismissThemeLoadingDialog()
                    }
                    is LoadState.Error -> {
                        homeActivity.dismissThemeLoadingDialog()
                        // An errorCode of -1 gets the network-unavailable toast; every other code
                        // gets the generic theme-failure toast.
                        if (dialog.errorCode == -1) {
                            Toast.makeText(
                                activity,
                                app.R.string.network_not_available,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                activity,
                                app.R.string.theme_change_failure_tips,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            4 -> {
                (argument as List<TNNumber>).toList().apply {
                    // An empty list hides the selected-number row, shows the logo instead and
                    // skips loadHistory.
                    if (isEmpty()) {
                        (target as HistoryFragment).binding.llSelectedNum.visibility =
                            View.GONE
                        (target as HistoryFragment).binding.ivLogo.visibility = View.VISIBLE
                    } else {
                        (target as HistoryFragment).binding.llSelectedNum.visibility =
                            View.VISIBLE
                        (target as HistoryFragment).binding.ivLogo.visibility =
                            View.GONE
                        // With exactly one number there is nothing to pick, so the arrow, the row
                        // click listener and the spinner adapter are all cleared; this also undoes
                        // an earlier multi-number setup.
                        if (size == 1) {
                            (target as HistoryFragment).binding.noteText.setCompoundDrawables(
                                null,
                                null,
                                null,
                                null
                            )
                            (target as HistoryFragment)
                                .binding
                                .llSelectedNum
                                .setOnClickListener(null)
                            (target as HistoryFragment).binding.typeSpinner.adapter = null
                        } else {
                            // Two or more numbers get a drop-down arrow on the end side, a click
                            // handler and a spinner fed with this list, whose selection goes to
                            // SelectedNumberListener.
                            val arrowDrawable = ContextCompat.getDrawable(
                                (target as HistoryFragment)
                                    .requireContext(), R.drawable.icon_arrow_down
                            )
                            (target as HistoryFragment).binding.noteText
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    null, null, arrowDrawable, null
                                )
                            with((target as HistoryFragment).binding.llSelectedNum) {
                                setOnClick(ActivityTransitions(target, 2))
                            }
                            (target as HistoryFragment).binding.typeSpinner.adapter =
                                NumberDropDownAdapter(
                                    (target as HistoryFragment).requireContext(), this
                                )
                            (target as HistoryFragment).binding.typeSpinner.onItemSelectedListener =
                                SelectedNumberListener(this)
                        }
    
                        // The header always shows the first number in the list; with three
                        // numbers, the second and third are reachable only through the spinner.
                        val number = first() as TNNumber
                        (target as HistoryFragment).binding.noteText.text =
                            FormatUtils.formatPhoneNumber(number.number)
                        // Expired numbers are dimmed to 0.7 alpha on both the icon and the text;
                        // otherwise both are set back to 1, which undoes any dimming from an
                        // earlier call.
                        if (number.isExpired) {
                            (target as HistoryFragment).binding.actionIcon.alpha = 0.7f
                            (target as HistoryFragment).binding.noteText.alpha = 0.7f
                        } else {
                            (target as HistoryFragment).binding.actionIcon.alpha = 1f
                            (target as HistoryFragment).binding.noteText.alpha = 1f
                        }
    
    
                        Glide.with((target as HistoryFragment).requireActivity())
                            .load(CCPCountry().apply {
                                // A blank country code falls back to "US" so the flag lookup
                                // always has a code; failed loads and null sources show the
                                // placeholder.
                                nameCode = if (number.country.isBlank()) "US" else number.country
                            }.flagID)
                            .placeholder(R.drawable.placeholder_icon)
                            .error(R.drawable.placeholder_icon)
                            .fallback(R.drawable.placeholder_icon)
                            .into((target as HistoryFragment).binding.actionIcon)
                        (target as HistoryFragment).loadHistory()
                    }
                }
            }
            5 -> {
                val launchIapActivityV2 = target as LaunchIapActivityV2
                // Starts a purchase with the activity's productId and its yearlyBasePlanIds,
                // passing null as the third argument.
                launchIapActivityV2.purchase(
                    launchIapActivityV2.productId,
                    launchIapActivityV2.yearlyBasePlanIds,
                    null
                )
            }

            else -> {
                val windowInsetsCompat = argument as WindowInsetsCompat
                val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
                val binding = (target as ImagePreviewActivity).binding
                val layoutParams = binding.ivBack.layoutParams as ViewGroup.MarginLayoutParams
                // Same inset pattern with dpToPx(14f) as the base margin; a 24-pixel status-bar
                // inset adds 24 pixels to that base.
                layoutParams.topMargin = dpToPx(14f) + insets.top
                binding.ivBack.layoutParams = layoutParams
            }
        }
    }
}
