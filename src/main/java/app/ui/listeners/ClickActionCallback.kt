/*
 * Routes one callback to one of six UI reactions chosen by caseIndex. Each reaction casts target
 * to the screen that owns it and p1 to the value it expects. Indexes 0 to 4 close the record-audio
 * permission screen, open a help article, open terms of use, refresh home cards, or change the
 * selected plan. Any other index, negative or above 4, handles voicemail update states. The
 * caseIndex, target and argument type must agree when the object is built, because a mismatch only
 * shows up as a ClassCastException when invoke runs.
 */
package app.ui.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.auth2.IdPhotoStepFragment
import app.calls.history.HomeFragment
import analytics.Analytics
import app.voicemail.UpdateState
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.AllowRecordAudioPermissionActivity
import com.synerix.talk.now.android.ui.HelpCenterActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.iap.GeneralIapActivity
import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity

/**
 * target and caseIndex stay fixed for the object's life, and every branch that does not throw
 * returns Unit.
 */
class ClickActionCallback(val target: Any, val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // A null or non-View argument makes this cast throw before the activity is
                // touched; the View itself is not used afterwards.
                val result = p1 as View

                (target as AllowRecordAudioPermissionActivity).run {
                    finish()
                    Unit
                }
                Unit
            }
            1 -> {
                val result = p1 as View

                Analytics.log(
                    Bundle().apply {
                        putString("type", "help_call_hangup")
                    },
                    "sn_8_1_helpcenter_topques_tap"
                )

                (target as HelpCenterActivity).also {
                    it.startActivity(Intent(it, WebActivity::class.java).apply {
                        putExtra("extra_web_url", "https://help.example/android/top_questions/help_call_hangup.html")
                        putExtra("extra_web_title", it.getString(R.string.how_to_fix_missed_calls))
                    })
                }
                Unit
            }
            2 -> {
                val result = p1 as View

                WebActivity.openTermsOfUse((target as IdPhotoStepFragment).requireContext())
                Unit
            }
            3 -> {
                val result = p1 as String?

                val target = target as HomeFragment
                run {
                    // Cards are refreshed only when syncCardsVisibility() returns false, and
                    // isCallMode() then picks the call cards or the OTP cards.
                    if (!target.syncCardsVisibility()) {
                        if (HomeFragment.isCallMode()) {
                            target.refreshCards()
                        } else {
                            target.refreshOtpCards()
                        }
                    }
                }
                Unit
            }
            4 -> {
                val result = p1 as View

                (target as GeneralIapActivity).run {
                    updateSelectedPlan(result)
                    Unit
                }
                Unit
            }
            else -> {
                // A null state falls to the last branch and throws NoWhenBranchMatchedException,
                // as does any UpdateState subtype not listed here.
                val result = p1 as UpdateState?

                when (result) {
                    is UpdateState.UpdateStart -> {
                        (target as VoicemailSettingActivity).run {
                            showLoading()
                            Unit
                        }
                    }
                    is UpdateState.UpdateSuccess -> {
                        (target as VoicemailSettingActivity).run {
                            // On success the screen stays open with loading still shown unless
                            // shouldFinishUpdate() returns true; only then is loading hidden, a
                            // toast shown and the activity finished.
                            if (shouldFinishUpdate()) {
                                hideLoading()
                                Toast.makeText(this, R.string.update_successfully, Toast.LENGTH_SHORT).show()
                                finish()
                            }
                        }
                    }
                    is UpdateState.UpdateError -> {
                        (target as VoicemailSettingActivity).run {
                            hideLoading()
                            // errorCode -1 shows the timeout message; every other code, including
                            // 0, shows the generic network error.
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
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
        }
    }
}
