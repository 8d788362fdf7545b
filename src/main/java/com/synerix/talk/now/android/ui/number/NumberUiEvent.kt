/*
 * Sealed set of number-flow events: data classes carry a chosen CountryRegion, RegionCode or
 * purpose list, and objects signal loading-dialog, purchase and list states.
 */
package com.synerix.talk.now.android.ui.number

import app.history.CountryRegion
import app.history.RegionCode

sealed class NumberUiEvent {
    data class ChooseNumRegionCode(val countryRegion: CountryRegion) : NumberUiEvent()
    data class ChooseNumber(val regionCode: RegionCode) : NumberUiEvent()
    data class PurposeSelected(val purposes: ArrayList<String>) : NumberUiEvent()

    data object ShowLoadingDialog : NumberUiEvent()
    data object DismissLoadingDialog : NumberUiEvent()
    data object ShowIap : NumberUiEvent()

    /** The country list is on screen. */
    data object ListLoaded : NumberUiEvent()
}
