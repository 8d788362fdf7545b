package app.ui2

import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Shrinks the content view to the part of the window the soft keyboard leaves visible, and gives
 * it back its full height when the keyboard closes.
 */
class StatusBarOffsetListener(private val helper: StatusBarOffsetHelper) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (!helper.enabled) return
        val visible = Rect()
        helper.contentView.getWindowVisibleDisplayFrame(visible)
        val visibleHeight = visible.bottom
        if (visibleHeight == helper.lastHeight) return
        helper.lastHeight = visibleHeight
        val fullHeight = helper.contentView.rootView.height
        val covered = fullHeight - visibleHeight
        // Less than a quarter of the screen covered means the keyboard is closed.
        if (covered > fullHeight / 4) {
            helper.keyboardHeight = covered
            helper.contentParams.height = visibleHeight + helper.extraOffset
        } else {
            helper.keyboardHeight = 0
            helper.contentParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        helper.contentView.requestLayout()
    }
}
