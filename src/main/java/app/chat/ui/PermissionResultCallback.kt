package app.chat.ui

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import analytics.Analytics

/**
 * The photo picker's answer: a picked image becomes the pending image to send.
 */
class PermissionResultCallback(private val viewModel: AttachViewModel) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        if (uri != null) {
            viewModel.pendingImageUri.value = uri
        } else {
            val params = Bundle()
            params.putString("type", "album")
            Analytics.logEvent(params, "sn_7_text_attach_click_cancel")
        }
    }
}
