package popup

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import app.popup.MessageCountListener

/**
 * An invisible full-height popup over the screen that measures the keyboard: each change of its
 * height (0 when hidden) goes to the callback.
 */
class KeyboardHeightPopup(private val activity: Activity) : PopupWindow(activity) {

    var callback: MessageCountListener? = null

    private val content = View(activity)
    private var keyboardHeight = 0

    init {
        contentView = content
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        setBackgroundDrawable(ColorDrawable(0))
        content.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            content.getWindowVisibleDisplayFrame(rect)
            val height = (activity.window.decorView.height - rect.bottom).coerceAtLeast(0)
            if (height != keyboardHeight) {
                keyboardHeight = height
                callback?.onMessageCountChanged(height)
            }
        }
    }

    /**
     * Shown once the screen's window is attached; later calls do nothing.
     */
    fun showAtAnchor() {
        val parent = activity.window.decorView
        if (!isShowing && parent.windowToken != null) {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
        }
    }
}
