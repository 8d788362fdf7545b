/*
 * Loads the spam detector status on the IO dispatcher. On success it hands the data to the
 * activity and allows updates; otherwise it shows a load-failed toast.
 */
package app.spam

import com.synerix.android.features.server.resp.RespSpamDetectorStatus
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.spam.SpamDetectorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.server.api.ServerApi

class SpamDetectorLoader(private val activity: SpamDetectorActivity) {
    suspend fun load() {
        val resp: RespSpamDetectorStatus? = withContext(Dispatchers.IO) {
            ServerApi.querySpamStatus(false)
        }
        if (resp != null && resp.isSuccessful) {
            SpamDetectorActivity.applyStatus(activity, resp.data)
            // canUpdate is set only here, so a failed load leaves it at its earlier value.
            activity.canUpdate = true
        } else {
            SpamDetectorActivity.showToast(activity.getString(R.string.load_failed))
        }
        // This dismisses whatever dialog the activity holds, although load never shows one itself.
        activity.loadingDialog?.dismissAllowingStateLoss()
        activity.loadingDialog = null
    }
}
