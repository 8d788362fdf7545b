/*
 * Dispatches one callback type to seven unrelated UI actions. The index fixed at construction
 * picks the branch, invoke casts the argument to that branch's type, and the branch casts target
 * to the single screen class it serves. A wrong pairing of index, target and argument shows up
 * only as a ClassCastException at run time.
 */
package app.ui.listeners

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.graphics.Insets
import app.auth2.WelcomeFragment
import app.calls.history.DialerFragment
import app.calls.history.HomeFragment
import app.format.PermissionChecker
import app.voicemail.SyncState2
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.AllowPermissionsActivity
import com.synerix.talk.now.android.ui.iap.SkipTrialIapActivity
import com.synerix.talk.now.android.ui.number.PurposeSelectionFragment
import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity
import app.verify.country.VerifyMethodFragment

class ActivityClickHandler(private val target: Any, private val index: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (index) {
            0 -> {
                requestNotificationPermission(o as View)
            }

            1 -> {
                welcomeBack(o as View)
            }

            2 -> {
                applyMenuInsets(o as Insets)
            }

            3 -> {
                openSkipTrial(o as View)
            }

            4 -> {
                purposeSelectionBack(o as View)
            }

            5 -> {
                detailBack(o as View)
            }

            else -> {
                // Any index other than 0 to 5, negatives included, ends up here, so it expects a
                // SyncState2 argument and a VoicemailSettingActivity target.
                onVoicemailEvent(o as SyncState2)
            }
        }
    }

    private fun requestNotificationPermission(v: View) {
        val activity = target as AllowPermissionsActivity
        // Returns without effect when notification permission is already held; otherwise the flag
        // is set before whichever request path follows.
        if (!PermissionChecker.hasNotificationPermission(activity)) {
            activity.notificationRequested = true
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions open
            // the app's notification settings screen instead.
            if (Build.VERSION.SDK_INT >= 33) {
                activity.viewModel.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // Any failure to start the settings screen is swallowed, so the click then shows
                // nothing.
                runCatching {
                    val intent = Intent().apply {
                        action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    }
                    activity.startActivity(intent)
                }
            }
        }
    }

    private fun welcomeBack(v: View) {
        // A detached fragment has no activity, so the click is ignored; the two back handlers
        // below behave the same way.
        val activity = (target as WelcomeFragment).activity ?: return
        activity.onBackPressedDispatcher?.onBackPressed()
    }

    private fun purposeSelectionBack(v: View) {
        val activity = (target as PurposeSelectionFragment).activity ?: return
        activity.onBackPressedDispatcher?.onBackPressed()
    }

    private fun detailBack(v: View) {
        val activity = (target as VerifyMethodFragment).activity ?: return
        activity.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onVoicemailEvent(it: SyncState2) {
        val activity = target as VoicemailSettingActivity
        when (it) {
            is SyncState2.Start -> {
                activity.showLoading()
            }

            is SyncState2.Success -> {
                // Hiding loading, showing the success toast and closing the screen happen only
                // when the user clicked save; any other Success changes nothing here.
                val userClickSave = activity.isSaveClicked()
                if (userClickSave) {
                    activity.hideLoading()
                    Toast.makeText(activity, R.string.title_voicemail_save_success, Toast.LENGTH_SHORT)
                        .show()
                    activity.finish()
                }
            }

            is SyncState2.Error -> {
                activity.hideLoading()
                // errorCode -1 picks the empty-save message; every other code gets the generic
                // failure text.
                if (it.errorCode == -1) {
                    Toast.makeText(activity, R.string.title_voicemail_save_empty, Toast.LENGTH_SHORT)
                        .show()
                } else {
                    Toast.makeText(activity, R.string.title_voicemail_save_failed, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    private fun applyMenuInsets(it: Insets) {
        val fragment = target as DialerFragment
        val menu = fragment.binding.ivMenu
        val params = menu.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin equals the top inset in pixels, e.g. a 63 px inset gives a 63 px margin;
        // reassigning layoutParams makes the view lay out again.
        params.topMargin = it.top
        menu.layoutParams = params
    }

    private fun openSkipTrial(v: View) {
        // requireActivity throws IllegalStateException when the fragment is detached, unlike the
        // back handlers, which return quietly.
        val activity = (target as HomeFragment).requireActivity()
        activity.startActivity(Intent(activity, SkipTrialIapActivity::class.java))
    }

}
