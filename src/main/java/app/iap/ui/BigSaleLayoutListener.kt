/*
 * Sizes the margins of the number card and the privileges list once the card has a real height,
 * then stops listening. Height above the 160 dp info block is split into a tear band, whose size
 * steps with that space, and equal card margins, and the privileges margin grows to clear the tear
 * band.
 */
package app.iap.ui

import android.content.res.Resources
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.updateLayoutParams
import com.synerix.talk.now.android.ui.iap.BigSaleIapActivity
import app.util.dpToPx

/**
 * GlobalLayoutListener that runs once the number card has a height and scales the
 * number card and privileges margins to the remaining vertical space.
 *
 * @param activity The hosting [BigSaleIapActivity].
 */
internal class BigSaleLayoutListener(
    private val activity: BigSaleIapActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (activity.binding.clNumCard.height <= 0) return
        // Detach before changing layout params, because each update starts another layout pass
        // that would run this again.
        activity.binding.clNumCard.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val infoHeight = dpToPx(160.0f)
        val availablePadding =
            activity.binding.clNumCard.height - infoHeight

        if (availablePadding < 0) {
            activity.binding.clNumCard.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = dpToPx(12.0f)
                bottomMargin = dpToPx(12.0f)
            }
        } else {
            // Worked case: density 2 and 300 px spare gives 149 dp, so a 48 dp (96 px) tear; (300
            // - 96) / 2 = 102 px, clamped to the 64 px maximum.
            val heightDp = (availablePadding / Resources.getSystem().displayMetrics.density - 0.5f).toInt()

            val tearHeight = when {
                heightDp > 140 -> dpToPx(48.0f)
                heightDp > 110 -> dpToPx(32.0f)
                else -> dpToPx(16.0f)
            }
            var padding = (availablePadding - tearHeight) / 2

            val minPadding = dpToPx(12.0f)
            if (padding < minPadding) padding = minPadding
            val maxPadding = dpToPx(32.0f)
            if (padding > maxPadding) padding = maxPadding

            activity.binding.clNumCard.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = padding
                bottomMargin = padding
            }

            activity.binding.llPrivileges.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Keeps the privileges list clear of the tear band chosen above.
                bottomMargin = dpToPx(16.0f) + tearHeight
            }
        }
    }
}
