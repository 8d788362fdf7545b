/*
 * Keeps the banner indicator dots in step with the pager by marking exactly one child of
 * containerLinear as selected.
 */
package app.iap.ui

import androidx.viewpager2.widget.ViewPager2
import com.synerix.talk.now.android.ui.iap.FinalIapActivity

class FinalIapPageChangeListener(private val activity: FinalIapActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // 循环翻页，按条目数取模得到指示器下标
        val index = position % activity.bannerItems.size
        // Example: position 7 with 3 banner items gives index 1.
        for (i in 0 until activity.binding.containerLinear.childCount) {
            activity.binding.containerLinear.getChildAt(i).isSelected = i == index
        }
    }
}
