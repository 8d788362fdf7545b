/*
 * Tears the floating window down on click: it removes the view if it still has a parent, clears
 * attached, unregisters the configuration receiver, then drops the shared manager.
 */
package app.floatwindow

import android.view.View
import app.context.AppContextProvider

class CloseClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        FloatHolder.manager?.apply {
            if (this.floatView.parent != null) {
                this.winMgr.removeViewImmediate(this.floatView)
            }
            attached = false
            AppContextProvider.context.unregisterReceiver(configReceiver)
        }
        FloatHolder.manager = null
    }

}
