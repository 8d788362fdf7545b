package app.home.controller

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.updateLayoutParams
import app.ui.insets.InsetsCompat
import app.ui.insets.WindowInsetsListener
import com.synerix.talk.now.android.ui.home.HomeActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import app.util.dpToPx

// Window insets callback; target is the HomeActivity.
class HomeWindowListener(private val target: Any) : WindowInsetsListener {
/**
 * Sets the top margin rather than adding to it, so repeated inset dispatches don't accumulate. The
 * margin is always the fixed part plus the current top inset.
 */
override fun onApplyWindowInsets(
    view: View,
    insets: InsetsCompat
): InsetsCompat {
    val inset = insets.impl.getInsets(1)
    val activity = target as HomeActivity
    activity.binding.dialingView.updateLayoutParams<MarginLayoutParams> {
        topMargin = dpToPx(8f) + inset.top
    }
    activity.viewModel.insetsData.k(inset)
    return InsetsCompat.CONSUMED
}
}
