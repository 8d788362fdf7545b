/*
 * Maps a caseIndex to one of eight UI reactions, each casting target to a specific screen or
 * binding and p1 to the value it needs. These are: status-bar spacing for the permission close
 * button, closing help, skipping the ID photo step, showing call cost on a badge, showing pending
 * credit on home, selecting a plan, leaving the new-number screen, and voicemail sync states for
 * any index outside 0 to 6. A caseIndex paired with the wrong target or argument type fails with a
 * ClassCastException inside invoke.
 */
package app.ui.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import app.auth2.AuthUiEvent
import app.auth2.IdPhotoStepFragment
import app.calls.history.HomeFragment
import app.databinding.ItemBadgeBinding
import app.logging.Logger2
import app.ui2.hideKeyboard
import app.util.dpToPx
import app.voicemail.SyncState
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.AllowRecordAudioPermissionActivity
import com.synerix.talk.now.android.ui.HelpCenterActivity
import com.synerix.talk.now.android.ui.iap.GeneralIapActivity
import com.synerix.talk.now.android.ui.number.SimpleNewNumberActivity
import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity

class ScreenActionCallback(val target: Any, val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val result = p1 as WindowInsetsCompat

                val insets = result.getInsets(WindowInsetsCompat.Type.statusBars())
                (target as AllowRecordAudioPermissionActivity).run {
                    binding.ivClose.layoutParams.let {
                        it as ViewGroup.MarginLayoutParams
                        // With an inset top of 63 and dpToPx(8F) returning 21, the close button's
                        // top margin becomes 84; the layoutParams are reassigned so the change is
                        // laid out.
                        it.topMargin = dpToPx(8F) + insets.top
                        binding.ivClose.layoutParams = it
                    }

                    Unit
                }
                Unit
            }
            1 -> {
                val result = p1 as View

                (target as HelpCenterActivity).run {
                    finish()
                    Unit
                }
                Unit
            }
            2 -> {
                val result = p1 as View

                (target as IdPhotoStepFragment).run {
                    // The step is skipped by sending an event to the view model rather than by
                    // navigating from here.
                    viewModel.value.sendAuthEvent(AuthUiEvent.SkipAuthIdStep3)
                }
                Unit
            }
            3 -> {
                val result = p1 as String?

                Logger2.log("curCallCost:$result")
                (target as ItemBadgeBinding).badge.setText(result)
                Unit
            }
            4 -> {
                val result = p1 as Int

                (target as HomeFragment).run {
                    // Only positive counts show the group, so 5 shows "+5"; zero or a negative
                    // count hides it with GONE, so it takes no layout space.
                    if (result > 0) {
                        binding.groupPendingCredit.visibility = View.VISIBLE
                        binding.text6.setText("+$result")
                    } else {
                        binding.groupPendingCredit.visibility = View.GONE
                    }
                    Unit
                }
                Unit
            }
            5 -> {
                val result = p1 as View

                (target as GeneralIapActivity).run {
                    updateSelectedPlan(result)
                    Unit
                }
                Unit
            }
            6 -> {
                val result = p1 as View

                // The keyboard is hidden from the tapped view before the back press is dispatched,
                // so it does not stay open over the previous screen.
                result.hideKeyboard()

                (target as SimpleNewNumberActivity).run {
                    onBackPressedDispatcher.onBackPressed()
                    Unit
                }
                Unit
            }
            else -> {
                val result = p1 as SyncState?

                when (result) {
                    is SyncState.SyncStart -> {
                        (target as VoicemailSettingActivity).run {
                            showLoading()
                            Unit
                        }
                    }
                    is SyncState.SyncSuccess -> {
                        (target as VoicemailSettingActivity).run {
                            // Success only hides loading; the activity stays open.
                            hideLoading()
                            Unit
                        }
                    }
                    is SyncState.SyncError -> {
                        (target as VoicemailSettingActivity).run {
                            hideLoading()
                            // -1 shows the timeout message, and every other code shows the generic
                            // network error.
                            when (result.errorCode) {
                                -1 -> {
                                    Toast.makeText(this, R.string.api_network_timeout, Toast.LENGTH_SHORT).show()
                                    Unit
                                }
                                else -> {
                                    Toast.makeText(this, R.string.netWorkError, Toast.LENGTH_SHORT).show()
                                    Unit
                                }
                            }
                        }
                    }
                    else -> {
                        // Null or unlisted SyncState values throw NoWhenBranchMatchedException.
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
        }
    }
}
