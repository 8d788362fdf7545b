/*
 * Callback whose kind, fixed at construction, selects one UI action and the type that target is
 * cast to. p1 carries that kind's input, such as insets, a progress value or a list. Kind 0 serves
 * as the AdMob init callback that resumes AppOpenAdManager.fetchAd(). The other kinds adjust
 * margins for insets, navigate, save a contact, select or launch purchases, load countries or
 * toggle greeting playback. A target or p1 of the wrong type for the kind throws a
 * ClassCastException.
 */
package app.ads2

import android.content.Intent
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.calls.history.MessageFragment
import com.synerix.talk.now.android.App
import com.synerix.talk.now.android.ui.AccountActivity
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import com.synerix.talk.now.android.ui.contact.ContactDialogFragment
import com.synerix.talk.now.android.ui.contact.ContactModel
import com.synerix.talk.now.android.ui.home.HomeActivity
import com.synerix.talk.now.android.ui.iap.CreditPromotionIapActivity
import com.synerix.talk.now.android.ui.iap.VerificationCreditIapActivity
import com.synerix.talk.now.android.ui.iap.VerificationIapActivity
import com.synerix.talk.now.android.ui.number.CountryFragment
import com.synerix.talk.now.android.ui.number.NumberUiEvent
import app.history.CountryRegion
import com.synerix.talk.now.android.ui.voicemail.EditGreetingActivity
import kotlinx.coroutines.launch
import player.LocalAudioItem
import util.PhoneNumbers
import app.util.dpToPx

class UiActionLambda(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (target as AppOpenAdManager).fetchAd()
            }

            1 -> {
                val insets = p1 as WindowInsetsCompat
                val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                (target as AccountActivity).binding.ivBack.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The status bar height is added to a fixed 8 dp. If dpToPx(8.0f) gives 24 and
                    // the bar is 63 px tall, the margin is 87 px.
                    topMargin = dpToPx(8.0f) + statusBars.top
                }
            }

            2 -> {
                val progress = p1 as Int
                // The check is strictly above 50. A progress of 50 does nothing, while 51 opens
                // HomeActivity and finishes this activity.
                if (progress > 50) {
                    val activity = target as EmptyNumberActivity
                    val intent = Intent(activity, HomeActivity::class.java)
                    val app = activity.application as? App
                    // The task is cleared only when the application is an App that asks for it.
                    // Otherwise HomeActivity goes onto the existing stack.
                    if (app != null && app.shouldClearTask()) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    activity.startActivity(intent)
                    activity.finish()
                }
            }

            3 -> {
                val fragment = target as ContactDialogFragment
                val number = PhoneNumbers.normalize(fragment.binding.etNumber.text.toString())
                // A number shorter than four characters after normalizing only shows a toast. The
                // dialog is dismissed in both branches.
                if (number.length < 4) {
                    Toast.makeText(fragment.requireContext(), 2131886907, Toast.LENGTH_SHORT).show()
                } else {
                    var name = fragment.binding.etName.text.toString()
                    // Fall back to a default name when none was entered
                    if (name.isBlank()) {
                        name = fragment.getString(2131886692)
                    }
                    val viewModel = fragment.viewModel
                    val entry = ContactModel.ContactEntry(name, number)
                    // addContact is launched as a coroutine, so the dismissal below does not wait
                    // for it.
                    viewModel.viewModelScope.launch {
                        viewModel.addContact(entry)
                    }
                }
                fragment.dismissAllowingStateLoss()
            }

            4 -> {
                val statusBars = p1 as Insets
                (target as MessageFragment).binding.ivMenu.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // Unlike kind 1, the insets arrive already extracted, and their top is used
                    // with no extra offset.
                    topMargin = statusBars.top
                }
            }

            5 -> {
                val activity = target as CreditPromotionIapActivity
                activity.selectProduct(activity.firstProduct)
            }

            6 -> {
                val activity = target as VerificationIapActivity
                activity.creditIapLauncher.launch(Intent(activity, VerificationCreditIapActivity::class.java))
            }

            7 -> {
                val result = p1 as List<*>
                val fragment = target as CountryFragment
                // Elements that are not CountryRegion are dropped before the new adapter is built.
                // ListLoaded is sent only after the adapter is attached.
                fragment.binding.rvCountries.adapter = fragment.CountryAdapter(result.filterIsInstance<CountryRegion>())
                fragment.viewModel.onEvent(NumberUiEvent.ListLoaded)
            }

            else -> {
                val activity = target as EditGreetingActivity
                // A tap while playing stops playback. A new play needs a recording and at least
                // 500 ms since lastActionTime, so a tap 499 ms after the last action is ignored.
                if (activity.isPlaying) {
                    activity.player.stop()
                } else if (activity.greetingBean.hasRecording() &&
                    System.currentTimeMillis() - activity.lastActionTime >= 500L
                ) {
                    activity.isPlaying = true
                    activity.binding.progressIndicator.setIndicatorColor(ContextCompat.getColor(activity, 2131034207))
                    // The progress maximum is the greeting duration truncated to Int, and the
                    // listener is attached before play(item) starts.
                    activity.binding.progressIndicator.max = activity.greetingBean.duration.toInt()
                    val item = LocalAudioItem(activity.greetingBean)
                    activity.player.listener = activity.playbackListener
                    activity.player.play(item)
                    Analytics.logEvent(null, "sn_13_vm_greeting_record_play")
                }
            }
        }
    }
}
