/*
 * Callback that, for every kind value, treats target as EditGreetingActivity and registers a
 * RequestPermission launcher under the key request_audio_permission, with AudioPermissionCallback
 * receiving the result. The launcher is returned, and a target of any other type makes the cast
 * throw ClassCastException.
 */
package app.calls.history

import app.ui2.requestFocusAndShow
import app.voicemail.AudioPermissionCallback
import com.synerix.talk.now.android.ui.voicemail.EditGreetingActivity
import androidx.activity.result.contract.ActivityResultContracts

class GreetingActionRunner(
    private val target: Any,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            else -> {
                val target = target as EditGreetingActivity
                // Registers the launcher for the audio permission request
                target.activityResultRegistry.register(
                    "request_audio_permission",
                    ActivityResultContracts.RequestPermission(),
                    AudioPermissionCallback(target)
                )
            }
        }
    }
}
