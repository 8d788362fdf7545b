/*
 * Snaps the manager's window to the left edge after a relayout. It reads the view's on-screen
 * position, sets atTop when the top is at y 0, then picks y from the orientation and atTop before
 * calling updateLayout. In portrait, y is the status bar height minus the margin at top, otherwise
 * minus the margin. In landscape, y is 0 at top, otherwise minus the status bar height.
 */
package app.floatwindow

import app.util.BarUtil.statusBarHeight
import app.util.screenHeight
import app.util.screenWidth
class PositionUpdater(private val manager: FloatManager) : Runnable {
    override fun run() {
        val loc = IntArray(2)
        manager.floatView.getLocationOnScreen(loc)
        manager.atTop = loc[1] == 0
        val screenWidth = screenWidth()
        val screenHeight = screenHeight()
        val context = manager.context
        val margin = manager.edgeMargin
        if (screenWidth < screenHeight) {
            if (manager.atTop) {
                manager.windowStyle.params.apply {
                    x = margin
                    y = statusBarHeight(context.resources) - margin
                }
            } else {
                manager.windowStyle.params.apply {
                    x = margin
                    y = -margin
                }
            }
        } else {
            if (manager.atTop) {
                manager.windowStyle.params.apply {
                    x = margin
                    y = 0
                }
            } else {
                manager.windowStyle.params.apply {
                    x = margin
                    y = -statusBarHeight(context.resources)
                }
            }
        }
        manager.updateLayout()
    }
}
