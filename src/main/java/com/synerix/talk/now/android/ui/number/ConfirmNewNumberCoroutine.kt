/*
 * Sends the chosen number to the server, then logs a success or failure analytics event with the
 * country and number. On the main thread it dismisses the loading dialog and passes the result to
 * the fragment's onExchangeResult with fromIap set to true.
 */
package com.synerix.talk.now.android.ui.number

import analytics.Analytics
import android.os.Bundle
import app.history.NewNumber
import app.server.api.ServerApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfirmNewNumberCoroutine(
    private val item: NewNumber,
    private val fragment: ChooseNumberFragment,
) {

    suspend operator fun invoke() {
        val number = item.number
        val countryCode = item.countryCode
        val provider = item.provider

        val result =
            ServerApi.submitRequestDefault(countryCode ?: "", number, provider ?: "")

        // A null result is logged as a failure.
        if (result?.isSuccessful == true) {
            val countryParams = Bundle().apply {
                putString("country", countryCode)
                putString("number", number)
            }
            Analytics.logEvent(countryParams, "sn_3_number_final_succ")
        } else {
            val countryParams = Bundle().apply {
                putString("country", countryCode)
                putString("number", number)
            }
            Analytics.logEvent(countryParams, "sn_3_number_final_fail")
        }

        // The fragment's handler shows toasts and dialogs, so the result is passed on from the
        // main thread.
        withContext(Dispatchers.Main.immediate) {
            // dismisses the loading dialog
            fragment.viewModel.sendNumberEvent(NumberUiEvent.DismissLoadingDialog)
            fragment.onExchangeResult(item, result, true)
        }
    }
}
