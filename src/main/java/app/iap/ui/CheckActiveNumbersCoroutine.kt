/*
 * Syncs active numbers on the IO dispatcher, then, back on the caller's context, hides the loading
 * indicator and closes the activity.
 */
package app.iap.ui

import app.user.UserInfoAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import iap.BaseIapActivity

suspend fun checkActiveNumbers4Purchase(activity: BaseIapActivity) {
    withContext(Dispatchers.IO) {
        UserInfoAgent.syncActiveNumbers()
    }
    activity.hideLoading()
    activity.finish()
}
