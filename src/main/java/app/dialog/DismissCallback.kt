package app.dialog

/**
 * Told when an in-app notification dialog starts closing and when its window is gone.
 */
interface DismissCallback {
    fun onClosed()

    fun onDismiss()
}
