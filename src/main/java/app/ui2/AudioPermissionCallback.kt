package app.ui2

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.format.PermissionChecker
import app.measurement2.DialHelper

class AudioPermissionCallback(
    private val activity: ComponentActivity,
    private val source: String,
    private val tag: String,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // The result code is ignored. Only the current mic permission decides whether to dial;
        // otherwise nothing happens.
        if (PermissionChecker.hasRecordAudioPermission(activity)) {
            with(DialHelper) { activity.startDial(source, tag) }
        }
    }
}
