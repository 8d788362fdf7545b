/*
 * Shows a popup inflated from popup_full_screen over the owning activity's content view at full
 * height with soft input allowed, and attaches a global layout listener to the inflated view at
 * construction.
 */
package app.popup

import com.synerix.talk.now.android.R
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.ui.listeners.BaseActivity

class FullScreenPopup(private val owner: BaseActivity) : PopupWindow(owner) {

    var callback: BaseActivity? = null

    private val popupView: View = (owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
        R.layout.popup_full_screen, null, false
    ).also {
        // Assigned while the property initializes, so the content is in place before init runs.
        contentView = it
    }

    val anchorView: View = owner.findViewById<View>(android.R.id.content)

    init {
        setWidth(0)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        popupView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this))
        setSoftInputMode(21)
        inputMethodMode = INPUT_METHOD_NEEDED
    }

    fun showAtAnchor() {
        anchorView.let {
            // A view without a window token is not attached yet, and showing against it would
            // fail; a popup that is already showing is left as is.
            if (!isShowing && it.windowToken != null) {
                setBackgroundDrawable(ColorDrawable(0))
                showAtLocation(it, Gravity.NO_GRAVITY, 0, 0)
            }
        }
    }
}
