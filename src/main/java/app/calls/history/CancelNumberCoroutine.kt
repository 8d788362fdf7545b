/*
 * Sends the cancel request for one number, then sends the TapNumberCancellation home event
 * whatever the response says. A toast appears only when the response is non-null and reports
 * failure.
 */
package app.calls.history

import app.contacts.TNNumber
import com.synerix.talk.now.android.ui.home.HomeNavigationEvent
import com.synerix.android.features.server.resp.RespResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import verify2.VerifyAgent2
import app.toast.ToastHelper

/**
 * 取消号码的协程体：请求完成后通知首页，失败时在主线程提示错误信息。
 */
suspend fun cancelNumberCoroutine(item: TNNumber, fragment: NumberBottomSheet) {
    val result: RespResult? = VerifyAgent2.fetchOtpCode(item.activateId)

    fragment.viewModel.sendHomeEvent(HomeNavigationEvent.TapNumberCancellation)

    if (result != null && !result.isSuccessful) {
        // The toast is shown on the main thread. A fragment that detached during the request gives
        // a null activity, and then no toast is shown.
        withContext(Dispatchers.Main) {
            val activity = fragment.activity
            if (activity != null) {
                ToastHelper.show(activity, result.message)
            }
        }
    }
}
