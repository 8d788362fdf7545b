package clicks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synerix.talk.now.android.ui.login.LoginActivity

/**
 * A tap on an onboarding page turns to the next one; the last page turns back to the first.
 */
class OnboardingClickListener(private val adapter: RecyclerView.Adapter<*>, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val pager = (view.context as? LoginActivity)?.binding?.pager ?: return
        pager.currentItem = (pager.currentItem + 1) % adapter.itemCount
    }
}
