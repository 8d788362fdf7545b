/*
 * Reacts to an activity result by opening the recorder only if record-audio permission is now
 * granted; the result itself is not inspected.
 */
package voicemail

import androidx.activity.result.ActivityResult

import androidx.activity.result.ActivityResultCallback

import com.synerix.talk.now.android.ui.voicemail.EditGreetingActivity

import app.format.PermissionChecker

class GreetingResultListener(private val activity: EditGreetingActivity) :
  ActivityResultCallback<ActivityResult> {
  override fun onActivityResult(result: ActivityResult) {
    if (PermissionChecker.hasRecordAudioPermission(activity)) {
      activity.openRecorder()
    }
  }
}
