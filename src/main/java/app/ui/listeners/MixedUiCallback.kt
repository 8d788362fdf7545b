/*
 * Dispatches one callback to one of six UI reactions chosen by caseIndex. These are: header
 * margins under the status bar in the time-period editor, sending a photo message, opening the
 * help center from settings, refreshing the big-sale offer text, closing the upgrade screen, and
 * greeting sync states for any index outside 0 to 4. Each branch casts target to its owning screen
 * and p1 to the expected argument, so the caseIndex chosen at construction must agree with both.
 * Branches that do not throw return Unit.
 */
package app.ui.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import app.calls.history.MessageFragment
import app.calls.history.MessageSendCallback
import app.calls.history.SettingFragment
import analytics.Analytics
import app.util.dpToPx
import app.voicemail.SyncState2
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.EditTimePeriodActivity
import com.synerix.talk.now.android.ui.HelpCenterActivity
import com.synerix.talk.now.android.ui.iap.BigSaleIapActivity
import com.synerix.talk.now.android.ui.iap.UpgradeAccessIapActivity
import com.synerix.talk.now.android.ui.voicemail.EditGreetingActivity

class MixedUiCallback(val target: Any, val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val result = p1 as WindowInsetsCompat

                // Only the status-bar inset is read, and its top value is added to the same base
                // margin for all three header views so they sit below the bar.
                val insets = result.getInsets(WindowInsetsCompat.Type.statusBars())
                (target as EditTimePeriodActivity).run {
                    val top = insets.top
                    binding.tvCancel.layoutParams.let {
                        it as ViewGroup.MarginLayoutParams
                        // For example, if dpToPx(14F) returns 42 and the inset top is 63,
                        // topMargin becomes 105; assigning layoutParams back makes the view lay
                        // out with the new margin.
                        it.topMargin = dpToPx(14F) + top
                        binding.tvCancel.layoutParams = it
                    }

                    binding.tvTitle.layoutParams.let {
                        it as ViewGroup.MarginLayoutParams
                        it.topMargin = dpToPx(14F) + top
                        binding.tvTitle.layoutParams = it
                    }

                    binding.tvDone.layoutParams.let {
                        it as ViewGroup.MarginLayoutParams
                        it.topMargin = dpToPx(14F) + top
                        binding.tvDone.layoutParams = it
                    }

                    Unit
                }
                Unit
            }
            1 -> {
                val result = p1 as Boolean

                // true maps to "camera" and false to "album"; the same string is logged and passed
                // to sendMessage, while MessageSendCallback also receives the original boolean.
                val type = if (result) "camera" else "album"
                Analytics.log(
                    Bundle().apply {
                        putString("type", type)
                    },
                    "sn_7_text_send_click_begin"
                )

                target as MessageFragment
                target.sendMessage(type, MessageSendCallback(target, type, result))
                Unit
            }
            2 -> {
                val result = p1 as View

                Analytics.log(null, "sn_8_setting_helpcenter_tap")
                (target as SettingFragment).requireActivity().also {
                    it.startActivity(Intent(it, HelpCenterActivity::class.java))
                }
                Unit
            }
            3 -> {
                val result = p1 as View

                target as BigSaleIapActivity
                run {
                    (target as BigSaleIapActivity).updateIntroductoryDesc()
                    Unit
                }
                Unit
            }
            4 -> {
                val result = p1 as View

                (target as UpgradeAccessIapActivity).finish()
                Unit
            }
            else -> {
                val result = p1 as SyncState2?

                when (result) {
                    is SyncState2.Start -> {
                        (target as EditGreetingActivity).run {
                            // The dialog is shown only if no fragment with this tag exists yet, so
                            // repeated Start states do not stack dialogs; the lookup and show must
                            // use the same tag string.
                            supportFragmentManager.findFragmentByTag("ThemeLoadingDialog")
                                ?: run {
                                    loadingDialog.value.show(supportFragmentManager, "ThemeLoadingDialog")
                                }

                            Unit
                        }
                    }
                    is SyncState2.Success -> {
                        (target as EditGreetingActivity).run {
                            // Unlike the voicemail update flow, success here always hides loading,
                            // shows the toast and finishes, with no extra check.
                            hideLoading()
                            Toast.makeText(this, R.string.update_successfully, Toast.LENGTH_SHORT).show()
                            finish()
                            Unit
                        }
                    }
                    is SyncState2.Error -> {
                        (target as EditGreetingActivity).run {
                            hideLoading()
                            // -1 gets the timeout message, and any other code gets the generic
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
                        // A null or unlisted state is ignored here rather than thrown on.
                        Unit
                    }
                }
                Unit
            }
        }
    }
}
