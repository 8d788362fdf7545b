/*
 * Sends the buy request for the given number, then sends a home event before the result is
 * checked. A toast appears only when the response is non-null and reports failure.
 */
package app.calls.history

import app.contacts.TNNumber
import com.synerix.talk.now.android.ui.home.HomeNavigationEvent
import com.synerix.android.features.server.resp.RespSmsVerifyBuy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import verify2.VerifyAgent2
import app.toast.ToastHelper

/**
 * 更换号码的协程体：请求完成后通知首页，失败时在主线程提示错误信息。
 */
suspend fun exchangeNumberCoroutine(item: TNNumber, fragment: NumberBottomSheet) {
    val buyResp: RespSmsVerifyBuy? = VerifyAgent2.buyNumber(item)

    // This is the same TapNumberCancellation event that the cancel path sends.
    fragment.viewModel.sendHomeEvent(HomeNavigationEvent.TapNumberCancellation)

    // A null response counts as no error, so nothing is shown.
    if (buyResp != null && !buyResp.isSuccessful) {
        withContext(Dispatchers.Main) {
            val activity = fragment.activity
            if (activity != null) {
                ToastHelper.show(activity, buyResp.message)
            }
        }
    }
}
