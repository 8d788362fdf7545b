/*
 * Submits address info to the server. On success it records the returned status, caches the info
 * as JSON under linked_addr_info, and re-queries the linked address info. It then clears the
 * linking flag and dismisses the loading dialog before sending one outcome event: NetworkError for
 * no response, AuthAddrDone on success, otherwise InternalError.
 */
package app.auth2

import app.server.api.ServerApi
import com.synerix.android.features.model.UserAddressInfo
import com.synerix.android.features.server.resp.RespSubmitAuthInfo
import com.google.gson.Gson

suspend fun linkAddressInfoRoutine(
    addressInfo: UserAddressInfo,
    viewModel: AuthUserViewModel,
) {
    val response: RespSubmitAuthInfo? = ServerApi.linkAddressInfo2User(addressInfo, false)
    if (response != null && response.isSuccessful) {
        LinkedAuthManager.saveLinkAddrStatus(response.status)
        // Stores the linked address as JSON; failures are ignored
        runCatching {
            val json = Gson().toJson(addressInfo)
            LinkedAuthManager.prefs.edit().putString("linked_addr_info", json).apply()
        }
        LinkedAuthManager.queryLinkedAddressInfo(true)
    }
    LinkedAuthManager.isLinkingAddress = false
    viewModel.sendAuthEvent(AuthUiEvent.DismissLoadingDialog)
    when (response) {
        null -> viewModel.sendAuthEvent(AuthUiEvent.NetworkError)
        else -> when {
            response.isSuccessful -> viewModel.sendAuthEvent(AuthUiEvent.AuthAddrDone)
            else -> viewModel.sendAuthEvent(AuthUiEvent.InternalError)
        }
    }
}
