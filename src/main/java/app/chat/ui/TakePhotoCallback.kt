/*
 * Handles the camera result: a successful capture publishes photoUri through pendingImageUri, and
 * a cancel or failure logs an analytics event marked camera.
 */
package app.chat.ui

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import analytics.Analytics
import app.logging.Logger2
class TakePhotoCallback(private val viewModel: AttachViewModel) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(success: Boolean) {
        Logger2.forest.debug("takePhotoLauncher success=$success, photoUri=${viewModel.photoUri}")

        if (success && viewModel.photoUri != null) {
            // setValue must run on the main thread, where activity result callbacks are delivered.
            viewModel.pendingImageUri.setValue(viewModel.photoUri!!)
        } else {
            val params = Bundle()
            params.putString("type","camera")
            Analytics.logEvent(params,"sn_7_text_attach_click_cancel")
        }
    }
}
