/*
 * Keeps the indicator tabs in step with the pager by marking exactly one child of tabContainer as
 * selected.
 */
package app.iap.ui

import androidx.viewpager2.widget.ViewPager2
import com.synerix.talk.now.android.ui.iap.GeneralIapActivity

class GeneralIapPageChangeListener(private val activity: GeneralIapActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // 循环翻页，按条目数取模得到指示器下标
        val index = position % activity.pageItems.size
        // Example: position 8 with 3 page items gives index 2.
        for (i in 0 until activity.binding.tabContainer.childCount) {
            activity.binding.tabContainer.getChildAt(i).isSelected = i == index
        }
    }
}
