package com.synerix.talk.now.android.service.inapp

import android.view.View
import com.synerix.talk.now.android.R

/**
 * A sheet hanging from the top of the screen: expanded (3) while shown, dragging (1) while the
 * user holds it, hidden (5) once it has slid up out of sight. The callback hears every change.
 */
class TopSheetBehavior<V : View> private constructor(private val sheet: V) {

    interface TopSheetCallback {
        fun onStateChanged(newState: Int, sheet: View)
        fun onSlide(sheet: View)
    }

    var callback: TopSheetCallback? = null

    fun setBottomSheetCallback(callback: TopSheetCallback) {
        this.callback = callback
    }

    private var current = STATE_EXPANDED

    /** Setting it moves the sheet, as setState does. */
    var state: Int
        get() = current
        @JvmName("moveTo") set(value) = setState(value)

    /** The height kept visible while the sheet is open. */
    var peekHeight: Int = 0
        private set

    fun setPeekHeight(height: Int) {
        peekHeight = height
        sheet.minimumHeight = height
    }

    fun setState(newState: Int) {
        if (newState == current) return
        current = newState
        if (newState == STATE_HIDDEN) {
            sheet.animate().translationY(-sheet.bottom.toFloat()).setDuration(200L)
                .withEndAction { callback?.onStateChanged(STATE_HIDDEN, sheet) }
                .start()
        } else {
            if (newState == STATE_EXPANDED) sheet.translationY = 0f
            callback?.onStateChanged(newState, sheet)
        }
    }

    companion object {
        const val STATE_DRAGGING = 1
        const val STATE_EXPANDED = 3
        const val STATE_HIDDEN = 5

        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): TopSheetBehavior<V> {
            val held = view.getTag(R.id.top_sheet_behavior) as? TopSheetBehavior<V>
            return held ?: TopSheetBehavior(view).also { view.setTag(R.id.top_sheet_behavior, it) }
        }
    }
}
