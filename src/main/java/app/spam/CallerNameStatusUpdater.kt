/*
 * Sends the chosen caller-name setting to the server and, on success, stores the status the server
 * returns in the activity.
 */
package app.spam

import com.synerix.android.features.server.resp.RespCallNameStatus
import com.synerix.talk.now.android.ui.spam.CallerNameActivity
import app.ui.listeners.ModalDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.server.api.ServerApi

class CallerNameStatusUpdater(
    private val activity: CallerNameActivity,
    private val enabled: Boolean,
) {

    suspend fun update() {
        activity.loadingDialog = ModalDialogFragment.show(activity)
        // Encodes the flag as the request takes it: true becomes 1 and false becomes 0.
        val status = if (enabled) 1 else 0
        val resp: RespCallNameStatus? = withContext(Dispatchers.IO) {
            ServerApi.updateCallNameStatus(
                status, false
            )
        }
        // On a null or unsuccessful response, the activity's flag keeps its previous value.
        if (resp != null && resp.isSuccessful) {
            activity.isSpamChecked = (resp.data.status == 1)
        }
        activity.loadingDialog?.dismissAllowingStateLoss()
    }
}
