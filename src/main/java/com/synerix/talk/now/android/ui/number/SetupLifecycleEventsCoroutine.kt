/*
 * Turns the view model's UI events into navigation and dialog changes for NewNumberActivity.
 * invokeSuspend collects eventState only while the activity is at least CREATED: repeatOnLifecycle
 * cancels the collection below that state and restarts it on return. Choosing a purpose logs a
 * mode, then opens verification or pushes the country list. Choosing a country region pushes the
 * area-code screen for US, or otherwise goes straight to chooseNumber. Loading events show or hide
 * the single loadingDialog that the activity holds.
 */
package com.synerix.talk.now.android.ui.number

import com.synerix.talk.now.android.R
import analytics.Analytics
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.history.RegionCode
import app.ui.listeners.ModalDialogFragment
import router.ActivityRouter
class SetupLifecycleEventsCoroutine(private val activity: NewNumberActivity) {
    suspend fun invokeSuspend() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            val newNumberViewModel = activity.viewModel
            newNumberViewModel.eventState.collect {
                when (it) {
                    is NumberUiEvent.PurposeSelected -> {
                        val purposes = it.purposes
                        // For example, ["Call","Text"] gives "call_text", ["Text"] gives
                        // "message", and a list with neither, such as ["Verify"], gives "code".
                        val mode = if (purposes.contains("Call") && purposes.contains("Text")) {
                            "call_text"
                        } else if (purposes.contains("Call")) {
                            "call"
                        } else if (purposes.contains("Text")) {
                            "message"
                        } else {
                            "code"
                        }
                        val extras = Bundle().also {
                            it.putString("mode", mode)
                        }
                        Analytics.logEvent(extras, "sn_3_purpose_select")
                        // Verify takes precedence even when Call or Text was also chosen, but the
                        // mode has already been logged.
                        if (it.purposes.contains("Verify")) {
                            ActivityRouter.openVerify(activity)
                        } else {
                            // The tag check keeps a repeated event from stacking a second country
                            // list. commitAllowingStateLoss still commits when events arrive after
                            // the state is saved, though such a transaction may be lost on
                            // restore.
                            if (activity.supportFragmentManager.findFragmentByTag("country_region") == null) {
                                activity.supportFragmentManager.beginTransaction()
                                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                                    .replace(2131296930, CountryFragment(), "country_region")
                                    .addToBackStack("country_region")
                                    .commitAllowingStateLoss()
                            }
                        }
                    }

                    is NumberUiEvent.ChooseNumRegionCode -> {
                        val countryRegion = it.countryRegion
                        // US numbers need a region (area) code first
                        if (countryRegion.countryCode.equals("US")) {
                            if (activity.supportFragmentManager.findFragmentByTag("region_code") == null) {
                                val regionCodeFragment = NumberAreaFragment()
                                val arguments = Bundle()
                                // The chosen region is handed to the area-code screen as a
                                // Serializable under "selected_country".
                                arguments.putSerializable("selected_country", countryRegion)
                                regionCodeFragment.arguments = arguments
                                activity.supportFragmentManager.beginTransaction()
                                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                                    .replace(2131296930, regionCodeFragment, "region_code")
                                    .addToBackStack("region_code")
                                    .commitAllowingStateLoss()
                            }
                        } else {
                            val country = countryRegion.country
                            val countryCode = countryRegion.countryCode
                            val prefix = countryRegion.prefix
                            val provider = countryRegion.provider
                            // Regions other than US skip the area-code step: the RegionCode is
                            // built from the region's own fields, with 0 and an empty string for
                            // the remaining two.
                            activity.chooseNumber(
                                RegionCode(prefix, country, countryCode, 0, "", provider)
                            )
                        }
                    }

                    is NumberUiEvent.ChooseNumber -> {
                        activity.chooseNumber(it.regionCode)
                    }

                    NumberUiEvent.ShowLoadingDialog -> {
                        // An existing dialog is closed before a new one is shown, so the activity
                        // never loses the reference to a dialog that is still open.
                        activity.loadingDialog?.dismissAllowingStateLoss()
                        activity.loadingDialog =
                            ModalDialogFragment.show(activity)
                    }

                    NumberUiEvent.DismissLoadingDialog -> {
                        activity.loadingDialog?.dismissAllowingStateLoss()
                        // Clearing the field makes a second dismiss a no-op, and the next show
                        // starts fresh.
                        activity.loadingDialog = null
                    }

                    else -> {}
                }
            }

        }
    }
}
