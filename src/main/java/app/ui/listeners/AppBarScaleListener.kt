/*
 * Drives a collapsing-header animation for the call history detail screen. Each app bar offset
 * change first reports an Idle, Collapsed or Expanded state to the activity. It then shrinks and
 * shifts the profile image and the title in proportion to how far the bar has scrolled relative to
 * the root layout height.
 */
package app.ui.listeners

import com.synerix.talk.now.android.ui.CallHistoryDetailActivity
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class AppBarScaleListener(
    val activity: CallHistoryDetailActivity,
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        activity.setState(
            when {
                verticalOffset == 0 -> CallHistoryDetailActivity.AppBarState.Idle
                // Collapsed once the remaining visible height fits the toolbar: with
                // totalScrollRange 600 and a toolbar 150 high, the switch happens at an absolute
                // offset of 450.
                abs(verticalOffset) >= appBarLayout.totalScrollRange - activity.binding.toolbar.height -> CallHistoryDetailActivity.AppBarState.Collapsed
                else -> CallHistoryDetailActivity.AppBarState.Expanded
            }
        )

        val max = activity.binding.rootLayout.height
        // The state is reported even before layout; only the scaling waits until the root layout
        // has a size, which also keeps the division below off zero.
        if (activity.binding.rootLayout.width == 0 || max == 0) return

        val overflowFactor = 1f - abs(verticalOffset / max.toFloat())
        // An offset of -500 over a height of 1000 gives 0.5; past 70% of the height the image
        // stays clamped at 0.3 scale.
        val profileScale = if (overflowFactor < 0.3f) 0.3f else overflowFactor

        activity.binding.profileImage.apply {
            scaleX = profileScale
            scaleY = profileScale
            translationX = -width.toFloat() * (1f - profileScale)
            translationY = height * (1f - profileScale) * 1.15f
        }

        activity.binding.titleText
            .takeIf { it.width != 0 && it.height != 0 }
            ?.let { titleView ->
                val value = 1f - abs(verticalOffset / max.toFloat())
                val titleScale = if (value < 0.7f) 0.7f else value
                titleView.apply {
                    scaleX = titleScale
                    scaleY = titleScale
                    translationX = width.toFloat() * (1f - titleScale) * 0.3f
                    translationY = height.toFloat() * (1f - titleScale) * 0.4f
                }
            }
    }
}
