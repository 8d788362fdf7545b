package app.chat.ui

import app.util.dpToPx
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.synerix.talk.now.android.ui.message.MessageActivity

class MessageWindowInsetsListener(val activity: MessageActivity)
    : OnApplyWindowInsetsListener {
    /**
     * The back button's top margin is dpToPx(14f) plus the status-bar inset. Returning CONSUMED
     * stops the insets from reaching child views.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val i = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val llp = activity.binding.ivBack.layoutParams as ViewGroup.MarginLayoutParams
        llp.topMargin = dpToPx(
            14f
        ) + i.top
        activity.binding.ivBack.layoutParams = llp
        return WindowInsetsCompat.CONSUMED
    }

}
