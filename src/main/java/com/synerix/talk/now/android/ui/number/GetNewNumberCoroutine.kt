/*
 * Submits a request for a new number to the server and reports the result. Null country code and
 * provider are sent as empty strings. A success or failure analytics event is logged with the
 * country and number. It then switches to the main thread, dismisses the loading dialog through
 * the fragment's view model and passes the request and response to handleNumberResult.
 */
package com.synerix.talk.now.android.ui.number

import analytics.Analytics
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.history.NewNumber
import app.server.api.ServerApi

class GetNewNumberCoroutine(
    private val request: NewNumber,
    private val fragment: NumberPurchaseDialogFragment
) {
    suspend fun invokeSuspend() {
        val newNumber = ServerApi.submitRequestDefault(
            request.countryCode ?: "", request.number,
            request.provider ?: ""
        )
        // A null response is logged as a failure, the same as an unsuccessful one.
        if (newNumber?.isSuccessful == true) {
            val extras = Bundle().also {

                it.putString("country", request.country)
                it.putString("number", request.number)
            }
            Analytics.logEvent(extras, "sn_3_number_final_succ")
        } else {
            val extras = Bundle().also {

                it.putString("country", request.country)
                it.putString("number", request.number)
            }
            Analytics.logEvent(extras, "sn_3_number_final_fail")
        }

        // UI work has to run on the main thread, and immediate skips the extra dispatch when the
        // caller is already there. The dialog is dismissed before the result is handled, whatever
        // the outcome.
        withContext(Dispatchers.Main.immediate) {
            val numberViewModel = fragment.viewModel
            numberViewModel.sendNumberEvent(NumberUiEvent.DismissLoadingDialog)
            fragment.handleNumberResult(request, newNumber, true)
        }
    }
}
