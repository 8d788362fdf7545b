/*
 * Keeps the tab-bar indicators in step with the pager by selecting exactly one indicator for the
 * current page.
 */
package app.iap.ui

import androidx.viewpager2.widget.ViewPager2
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV1

class LaunchIapPageListener(activity: LaunchIapActivityV1) : ViewPager2.OnPageChangeCallback() {
    val activity = activity

    override fun onPageSelected(position: Int) {
        // Wraps the position onto the page items, for example 3 items and position 7 give index 1;
        // pageItems must not be empty or the modulo divides by zero.
        val index = position % this.activity.pageItems.value.size
        val childCount = this.activity.binding.tabBar.childCount
        // Marks only the indicator of the current page as selected
        for (i in 0 until childCount) {
            this.activity.binding.tabBar.getChildAt(i).isSelected = i == index
        }
    }
}
