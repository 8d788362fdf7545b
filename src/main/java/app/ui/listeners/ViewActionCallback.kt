/*
 * Selects one of six UI reactions by caseIndex. These are: requesting microphone permission,
 * opening a help article, starting identity linking from the ID photo step, turning a number list
 * into home cards, reselecting a number, and, for any index outside 0 to 4, spacing the voicemail
 * back button under the status bar and publishing that inset. Each branch casts target and p1 to
 * the types it needs, so caseIndex, target and argument must be chosen together. The linking
 * branch hands its work to LinkedAuthManager on a background dispatcher and returns at once.
 */
package app.ui.listeners

import com.google.firebase.auth.FirebaseAuth

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import app.auth2.AuthUiEvent
import app.auth2.IdPhotoStepFragment
import app.auth2.LinkedAuthManager
import app.calls.history.HomeFragment
import app.contacts.TNNumber
import app.history.NumberWrapper
import analytics.Analytics
import app.util.dpToPx
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.AllowRecordAudioPermissionActivity
import com.synerix.talk.now.android.ui.HelpCenterActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.number.SimpleNewNumberActivity
import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ViewActionCallback(val target: Any, val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val result = p1 as View

                Analytics.log(null, "sn_2_auth_mic_show")

                (target as AllowRecordAudioPermissionActivity).run {
                    requestTime = System.currentTimeMillis()
                    viewModel.value.launch(Manifest.permission.RECORD_AUDIO)
                    Unit
                }
                Unit
            }
            1 -> {
                val result = p1 as View

                Analytics.log(
                    Bundle().apply {
                        putString("type", "talk_now_verification_info")
                    },
                    "sn_8_1_helpcenter_topques_tap"
                )

                (target as HelpCenterActivity).also {
                    it.startActivity(Intent(it, WebActivity::class.java).apply {
                        putExtra("extra_web_url", "https://help.example/android/top_questions/verification_info.html")
                        putExtra("extra_web_title", it.getString(R.string.how_to_fix_missed_calls))
                    })
                }
                Unit
            }
            2 -> {
                target as IdPhotoStepFragment
                val result = p1 as View

                // When no photo is selected, selectedUri is null and the tap does nothing.
                target.selectedUri?.let {
                    val viewModel = target.viewModel.value
                    // Start linking only once, and only while a user is present
                    if (!LinkedAuthManager.isLinking && FirebaseAuth.getInstance().currentUser != null) {
                        // isLinking is set and the old result cleared before the coroutine starts,
                        // so a second tap during linking fails the check above and no earlier
                        // result is left in place.
                        LinkedAuthManager.isLinking = true
                        LinkedAuthManager.setLinkResult(null)
                        viewModel.sendAuthEvent(AuthUiEvent.Linking)
                        // Linking runs on the IO dispatcher inside a new MainScope rather than the
                        // fragment's scope, so leaving the screen does not cancel it.
                        MainScope().launch(Dispatchers.IO) {
                            LinkedAuthManager.linkIdentity(it, viewModel)
                        }
                    }
                }
                Unit
            }
            3 -> {
                val result = p1 as List<TNNumber>

                // Each number gets the style pair for its position, for example forIndex(0) for
                // the first; an empty list still replaces cards with an empty list.
                result.mapIndexed { index, number ->
                    val pair = NumberWrapper.CardStyles.forIndex(index)
                    NumberWrapper(number, number.selected, pair.first, pair.second, 10)
                }.also {
                    val target = target as HomeFragment
                    run {
                        target.cards = it
                        if (!target.syncCardsVisibility()) {
                            // Cards are refreshed only when syncCardsVisibility() returns false
                            // and the home screen is in call mode; otherwise only the stored list
                            // changes.
                            if (HomeFragment.isCallMode()) {
                                target.refreshCards()
                            }
                        }
                    }
                }
                Unit
            }
            4 -> {
                val result = p1 as View

                (target as SimpleNewNumberActivity).run {
                    // With no current selection, position 1 is selected.
                    selectPosition(selectedPosition() ?: 1, true)

                    Unit
                }
                Unit
            }
            else -> {
                val result = p1 as WindowInsetsCompat

                val insets = result.getInsets(WindowInsetsCompat.Type.statusBars())
                (target as VoicemailSettingActivity).run {
                    binding.ivBack.layoutParams.let {
                        it as ViewGroup.MarginLayoutParams
                        it.topMargin = dpToPx(8F) + insets.top
                        binding.ivBack.layoutParams = it
                    }

                    // The same inset is also stored in insetsViewModel's statusBarInsets, so it
                    // can be read beyond this back-button margin.
                    insetsViewModel.value.statusBarInsets.value = insets
                    Unit
                }
                Unit
            }
        }
    }
}
