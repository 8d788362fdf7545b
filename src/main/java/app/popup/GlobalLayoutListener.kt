package app.popup

import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Measures the keyboard under a [FullScreenPopup]: the popup fills the screen height and shrinks
 * when the keyboard shows, so the covered height is the keyboard's (0 when hidden). Each change goes
 * to the popup's callback when that screen listens for it.
 */
class GlobalLayoutListener(private val popup: FullScreenPopup) : ViewTreeObserver.OnGlobalLayoutListener {

    private var keyboardHeight = 0

    override fun onGlobalLayout() {
        val rect = Rect()
        popup.contentView.getWindowVisibleDisplayFrame(rect)
        val height = (popup.anchorView.rootView.height - rect.bottom).coerceAtLeast(0)
        if (height != keyboardHeight) {
            keyboardHeight = height
            (popup.callback as? MessageCountListener)?.onMessageCountChanged(height)
        }
    }
}
