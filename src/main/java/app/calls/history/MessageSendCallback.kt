package app.calls.history

/**
 * Runs once a photo passes the compose tab's send checks: opens the camera, or the photo picker
 * for the album. The picked image comes back through pendingImageUri.
 */
class MessageSendCallback(
    private val fragment: MessageFragment,
    private val type: String,
    private val fromCamera: Boolean
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel2.prepareCameraUri(fromCamera)
    }
}
