package app.home.controller

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.updateLayoutParams
import app.messaging.TokenResult
import app.token.TokenLogger
import app.ui.insets.InsetsCompat
import app.ui.insets.WindowInsetsListener
import com.synerix.talk.now.android.ui.home.HomeActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import app.util.dpToPx

// Serves two callbacks; target is the HomeActivity for insets or the FirebaseMessaging for onSuccess.
class HomeWindowListener(private val target: Any) : WindowInsetsListener, OnSuccessListener<Any?> {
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
override fun onSuccess(result: Any?) {
    val tokenResult = result as TokenResult?
    val messaging = target as FirebaseMessaging
    // A null result skips both the token log and the follow-up call on messaging.
    if (tokenResult != null) {
        TokenLogger.log(tokenResult.token)
        messaging.g()
    }
}
}
