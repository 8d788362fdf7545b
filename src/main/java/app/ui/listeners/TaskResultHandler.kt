/*
 * The permission path ignores the Boolean and has the activity re-read its permission status. The
 * photo path acts only on a true result and otherwise leaves the fragment untouched.
 */
package app.ui.listeners

import androidx.activity.result.ActivityResultCallback
import androidx.credentials.playservices.HiddenActivity
import androidx.lifecycle.lifecycleScope
import app.auth2.IdPhotoStepFragment
import com.google.android.gms.tasks.OnFailureListener
import com.synerix.talk.now.android.ui.AllowPermissionsActivity
import kotlinx.coroutines.launch

/**
 * Serves as an activity result callback (index 0 is the permission result, anything else a photo
 * result). The target must match the use.
 */
class TaskResultHandler(private val target: Any, private val index: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        when (index) {
            0 -> {
                onPermissionResult(result)
            }

            else -> {
                onPhotoTaken(result)
            }
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        val activity = target as AllowPermissionsActivity
        activity.refreshPermissionStatus()
    }

    private fun onPhotoTaken(success: Boolean) {
        if (success) {
            val fragment = target as IdPhotoStepFragment
            // The pending capture URI becomes the selected one before the preview refresh starts;
            // the refresh runs in the fragment's lifecycleScope, so it is cancelled if the
            // fragment's lifecycle is destroyed.
            fragment.selectedUri = fragment.photoUri
            fragment.lifecycleScope.launch { fragment.updatePreview() }
        }
    }
}
