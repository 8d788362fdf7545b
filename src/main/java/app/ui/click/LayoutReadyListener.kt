/*
 * Waits until the notification dialog's root view has a height, then removes itself and slides the
 * root in from the bottom. The nested listener makes the root visible as soon as that animation
 * starts.
 */
package app.ui.click

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.service.inapp.InAppNotificationDialog

class LayoutReadyListener(
    val service: InAppNotificationDialog
) : ViewTreeObserver.OnGlobalLayoutListener{

    override fun onGlobalLayout() {
        // Start the entry animation once the root has been measured.
        if (service.binding.root.height > 0) {
            // Global layout fires on every pass, so the listener is removed before animating,
            // which keeps the slide-in from starting more than once.
            service.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            AnimationUtils.loadAnimation(service.context, R.anim.anim_slide_in_bottom).apply {
                setAnimationListener(AnimationStartListener(service))
            }.also { service.binding.root.startAnimation(it) }
        }
    }

    class AnimationStartListener(
        private val service: InAppNotificationDialog
    ) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {
            // Showing the root here, rather than before the animation, keeps it from appearing in
            // place before the slide begins.
            service.binding.root.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
    }
}
