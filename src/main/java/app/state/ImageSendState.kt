package app.state

import androidx.lifecycle.MutableLiveData

/**
 * Whether the server takes images now; false makes the image button show the busy dialog.
 * Until an instance is set, images may be sent.
 */
class ImageSendState {
    val liveFlag = MutableLiveData<Boolean>()

    companion object {
        var instance: ImageSendState? = null
    }
}
