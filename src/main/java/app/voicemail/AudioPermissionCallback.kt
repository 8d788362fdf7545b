package app.voicemail

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.format.PermissionChecker
import com.synerix.talk.now.android.ui.AllowRecordAudioPermissionActivity
import com.synerix.talk.now.android.ui.voicemail.EditGreetingActivity
import voicemail.GreetingResultListener

/**
 * The answer to the greeting screen's microphone request: granted opens the recorder, denied
 * explains the permission first and opens the recorder if it is granted there.
 */
class AudioPermissionCallback(private val activity: EditGreetingActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (PermissionChecker.hasRecordAudioPermission(activity)) {
            activity.openRecorder()
        } else {
            activity.activityResultRegistry.register(
                "request_audio_permission_statement",
                ActivityResultContracts.StartActivityForResult(),
                GreetingResultListener(activity),
            ).launch(Intent(activity, AllowRecordAudioPermissionActivity::class.java).putExtra("source", "greeting"))
        }
    }
}
