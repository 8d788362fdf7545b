package results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV1

/**
 * The retention offer's result on the first launch offer: a purchase there closes this screen too.
 */
class ActivityResultHandler(private val activity: LaunchIapActivityV1) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.finish()
        }
    }
}
