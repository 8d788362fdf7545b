/*
 * Pushes dragButton below the status bar by 8dp plus the bar's top inset and publishes that inset
 * through the view model's homeState.
 */
package app.home.controller

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.updateLayoutParams
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import com.synerix.talk.now.android.ui.home.HomeActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import app.util.dpToPx

// Window insets callback; target is the HomeActivity.
class HomeWindowListener(private val target: Any) : OnApplyWindowInsetsListener {
override fun onApplyWindowInsets(
    view: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {
    val inset = insets.getInsets(WindowInsetsCompat.Type.statusBars())
    // The cast throws if target is not a HomeActivity.
    val activity = target as HomeActivity
    activity.binding.dragButton.updateLayoutParams<MarginLayoutParams> {
        topMargin = dpToPx(8f) + inset.top
    }
    // Setting value directly relies on insets being dispatched on the main thread.
    activity.viewModel.homeState.value = inset
    return WindowInsetsCompat.CONSUMED
}
}
