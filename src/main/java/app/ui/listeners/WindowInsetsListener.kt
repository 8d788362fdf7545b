/*
 * Forwards window insets to a callback, then pads the binding's root at the bottom by the
 * navigation-bar height and stops the insets there.
 */
package app.ui.listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding

class WindowInsetsListener(val callback: (WindowInsetsCompat) -> Unit, val container: ViewBinding) :
    OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 调用回调以执行额外工作
        callback(insets)

        container.root.run {
            val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Left, top and right padding are reset to 0, so the root keeps only the
            // navigation-bar bottom padding.
            setPadding(0, 0, 0, navBarInsets.bottom)
            requestLayout()

            // 返回消耗后的 insets
            return WindowInsetsCompat.CONSUMED
        }
    }
}
