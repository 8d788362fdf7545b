package signin

import androidx.viewpager2.widget.ViewPager2
import com.synerix.talk.now.android.ui.login.LoginActivity

/**
 * Keeps the sign-in screen's page dots on the onboarding page shown.
 */
class PageChangeCallback(private val activity: LoginActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.currentPage = position
        val dots = activity.binding.tabStrip
        for (i in 0 until dots.childCount) {
            dots.getChildAt(i).isSelected = i == position
        }
    }
}
