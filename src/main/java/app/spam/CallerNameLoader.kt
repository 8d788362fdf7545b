/*
 * Fetches the caller-name status from the server and mirrors it into the activity's flag and
 * toggle switch, with a modal dialog shown for the whole request.
 */
package app.spam

import com.synerix.android.features.server.resp.RespCallNameStatus
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.spam.CallerNameActivity
import app.ui.listeners.ModalDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.server.api.ServerApi
import app.toast.ToastHelper
class CallerNameLoader(private val activity: CallerNameActivity) {
    suspend fun load() {
        activity.loadingDialog = ModalDialogFragment.show(activity)
        // Only the query runs on the IO dispatcher. The rest resumes in the caller's context, so
        // the view updates below expect load to be called from the main thread.
        val resp: RespCallNameStatus? = withContext(Dispatchers.IO) {
            ServerApi.queryCallNameStatus(false)
        }
        if (resp != null && resp.isSuccessful) {
            // Only status 1 counts as enabled; any other value turns the switch off.
            activity.isSpamChecked = (resp.data.status == 1)
            activity.binding.toggleSwitch.setChecked(activity.isSpamChecked)
        } else {
            ToastHelper.show(activity, activity.getString(R.string.error))
        }
        activity.loadingDialog?.dismissAllowingStateLoss()
        // Cleared so that later code sees no dialog held.
        activity.loadingDialog = null
    }
}
