/*
 * Dispatches one screen action per `kind` and always returns Unit. Kind 1 closes the reward
 * screen. Kind 2 reveals the dial pad and hides the call-setting and contact-info groups. Every
 * other kind starts an image upload for the given Uri.
 */
package app.ui.listeners

import app.databinding.ButtonBarBinding
import app.chat.ui.ImageUploadCoroutine
import android.net.Uri
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.synerix.talk.now.android.ui.ad.RewardNumActivity
import com.synerix.talk.now.android.ui.dial.DialActivity
import com.synerix.talk.now.android.ui.message.MessageActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlinx.coroutines.launch
import view.setOnClick

/** One-argument callback; [kind] selects which screen action runs. */
class LinkUiEvent(val target: BaseActivity, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> (target as RewardNumActivity).finish()
            2 -> {
                val activity = target as DialActivity
                activity.binding.ivFold.visibility = View.VISIBLE
                activity.binding.rvDial.visibility = View.VISIBLE
                activity.binding.tvInputInfo.visibility = View.VISIBLE
                // INVISIBLE rather than GONE, so these groups keep their layout space while
                // hidden.
                activity.binding.groupCallSetting.visibility = View.INVISIBLE
                activity.binding.groupContactInfo.visibility = View.INVISIBLE
            }
            else -> {
                // A null Uri is ignored and no upload starts.
                val uri = arg as Uri?
                if (uri != null) {
                    val activity = target as MessageActivity
                    // Launched in lifecycleScope, so the upload is cancelled if the activity is
                    // destroyed.
                    activity.lifecycleScope.launch { ImageUploadCoroutine(activity, uri)() }
                }
            }
        }
        return Unit
    }
}
