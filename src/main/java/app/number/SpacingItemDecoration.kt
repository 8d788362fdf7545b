/*
 * Item decoration that gives every item 10dp left and right spacing and 20dp top spacing, with no
 * bottom spacing.
 */
package app.number

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx
class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(dpToPx(10.0f), dpToPx(20.0f), dpToPx(10.0f), 0)
    }
}
