/*
 * A further index-dispatched callback with six handlers, each casting target to the screen it
 * serves, so index, target and argument type must match. It requests microphone permission, skips
 * an auth step, toggles the dialer's message indicator from a count, opens the trial-skip purchase
 * screen, pads the purchase close button below the status bar and navigates back from the area
 * picker.
 */
package app.ui.listeners

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import app.auth2.AuthUiEvent
import app.auth2.WelcomeFragment
import app.calls.history.DialerFragment
import app.calls.history.HomeFragment
import app.format.PermissionChecker
import com.synerix.talk.now.android.ui.AllowPermissionsActivity
import com.synerix.talk.now.android.ui.iap.GeneralIapActivity
import com.synerix.talk.now.android.ui.iap.SkipTrialIapActivity
import com.synerix.talk.now.android.ui.number.NumberAreaFragment
import app.util.dpToPx

class ViewClickHandler4(private val target: Any, private val index: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (index) {
            0 -> {
                requestRecordAudioPermission(o as View)
            }

            1 -> {
                skipAuthIdStep(o as View)
            }

            2 -> {
                updateMsgIndicator(o as Int)
            }

            3 -> {
                openSkipTrial(o as View)
            }

            4 -> {
                applyCloseInsets(o as WindowInsetsCompat)
            }

            else -> {
                numberAreaBack(o as View)
            }
        }
    }

    private fun requestRecordAudioPermission(v: View) {
        val activity = target as AllowPermissionsActivity
        // Unlike the notification request, microphone permission has no API-level branch; the flag
        // is set only when the permission is still missing.
        if (!PermissionChecker.hasRecordAudioPermission(activity)) {
            activity.recordAudioRequested = true
            activity.viewModel.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    private fun updateMsgIndicator(it: Int) {
        val binding = (target as DialerFragment).binding
        // A count of 3 shows the indicator; 0 or any negative count hides it and frees its space.
        binding.ivMsgIndicator.visibility = if (it > 0) View.VISIBLE else View.GONE
    }

    private fun skipAuthIdStep(v: View) {
        (target as WelcomeFragment).viewModel.sendAuthEvent(AuthUiEvent.SkipAuthIdStep2)
    }

    private fun openSkipTrial(v: View) {
        val activity = (target as HomeFragment).requireActivity()
        activity.startActivity(Intent(activity, SkipTrialIapActivity::class.java))
    }

    private fun applyCloseInsets(insets: WindowInsetsCompat) {
        // Only the status-bar inset is used, plus 8 dp, e.g. if dpToPx(8f) yields 24 px and the
        // status bar is 72 px tall, the margin becomes 96 px.
        val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val binding = (target as GeneralIapActivity).binding
        val params = binding.ivClose.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = dpToPx(8f) + statusBars.top
        binding.ivClose.layoutParams = params
    }

    private fun numberAreaBack(v: View) {
        val activity = (target as NumberAreaFragment).activity ?: return
        activity.onBackPressedDispatcher?.onBackPressed()
    }

}
