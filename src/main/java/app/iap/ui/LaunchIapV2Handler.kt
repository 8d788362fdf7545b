/*
 * Handles the result of an activity launched from LaunchIapActivityV2: unless it returned
 * RESULT_OK, the user is sent to EmptyNumberActivity, and in every case the launch offer screen is
 * closed.
 */
package app.iap.ui

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV2

/**
 * The result of the retention offer opened from the second launch offer.
 */
class LaunchIapV2Handler(instance: Any) : ActivityResultCallback<ActivityResult> {
    val target: Any = instance

    override fun onActivityResult(result: ActivityResult) {
        // target must be a LaunchIapActivityV2, otherwise this cast throws ClassCastException.
        val activity = this.target as LaunchIapActivityV2
        // -1 is Activity.RESULT_OK, so cancelled or any other result codes take this branch.
        if (result.resultCode != -1) {
            activity.startActivity(Intent(activity, EmptyNumberActivity::class.java))
        }

        activity.finish()
    }
}
