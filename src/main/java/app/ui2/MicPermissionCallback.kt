/*
 * Handles a microphone permission result, ignoring the boolean and re-checking the permission
 * directly. When granted, it logs success and starts the dial. When not, it logs failure and opens
 * AllowRecordAudioPermissionActivity, whose result goes to an AudioPermissionCallback with the
 * same source and tag.
 */
package app.ui2

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.format.PermissionChecker
import analytics.Analytics
import app.measurement2.DialHelper
import com.synerix.talk.now.android.ui.AllowRecordAudioPermissionActivity

class MicPermissionCallback(
    private val activity: ComponentActivity,
    private val source: String,
    private val tag: String,
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        if (!PermissionChecker.hasRecordAudioPermission(activity)) {
            Analytics.logEvent("sn_2_auth_mic_fail")

            val audioCallback = AudioPermissionCallback(activity, source, tag)
            // The lateinit lets the result lambda refer to its own launcher. A registry entry with
            // an explicit key and no lifecycle owner can be registered at any time but must be
            // unregistered by hand, which the lambda does on the first result so that the fixed
            // key can be reused later.
            lateinit var launcher: ActivityResultLauncher<Intent>
            launcher = activity.activityResultRegistry.register(
                "request_audio_permission_statement",
                ActivityResultContracts.StartActivityForResult(),
            ) { activityResult ->
                launcher.unregister()
                audioCallback.onActivityResult(activityResult)
            }
            launcher.launch(Intent(activity, AllowRecordAudioPermissionActivity::class.java).putExtra("source", "call"))
        } else {
            Analytics.logEvent("sn_2_auth_mic_succ")

            DialHelper.run { activity.startDial(source, tag) }
        }
    }
}
