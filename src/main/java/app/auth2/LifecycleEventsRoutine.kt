/*
 * Drives the auth activity's step navigation and dialogs from the view model's event flow. Each
 * AuthUiEvent becomes a toast, a fragment replacement, a finish of the activity, or the showing or
 * dismissing of a single loading dialog held in currentFragment. Steps run from terms to number,
 * then address, then three identity steps. A required number or address step ends the activity
 * once it is skipped or done, and skipping any identity step also ends it.
 */
package app.auth2

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.auth.AuthUserActivity
import app.ui.listeners.ModalDialogFragment

suspend fun AuthUserActivity.lifecycleEventsRoutine()
 = repeatOnLifecycle(Lifecycle.State.CREATED) {
    viewModel.eventFlow.collect { event ->
        when (event) {
            is AuthUiEvent.NetworkError -> {
                Toast.makeText(this@lifecycleEventsRoutine, R.string.auth_network_error, Toast.LENGTH_LONG).show()
            }
            is AuthUiEvent.InternalError -> {
                Toast.makeText(this@lifecycleEventsRoutine, R.string.auth_fail_msg_internal_error, Toast.LENGTH_LONG).show()
            }
            is AuthUiEvent.AcceptPrivacyPolicy -> {
                // The tag check stops a repeated event from replacing an already shown policy
                // fragment with a fresh instance.
                if (supportFragmentManager.findFragmentByTag("auth_anti_scam_policy") == null) {
                    // CREATED also covers a stopped activity whose state may be saved, so
                    // commitAllowingStateLoss lets the transaction run instead of throwing.
                    supportFragmentManager.beginTransaction().setCustomAnimations(
                        R.anim.auth_fragment_slide_in_right, R.anim.auth_fragment_slide_out_left,
                        R.anim.auth_fragment_slide_in_left, R.anim.auth_fragment_slide_out_right
                    ).replace(R.id.fragment_container, AuthTermsFragment(), "auth_anti_scam_policy").commitAllowingStateLoss()
                }
            }
            is AuthUiEvent.SkipAuthAntiScamPolicy -> {
                finish()
            }
            is AuthUiEvent.AcceptAntiScamPolicy -> {
                showNumAuth(animate = true)
            }
            is AuthUiEvent.SkipAuthNum -> {
                // When the number step is required, skipping it ends the activity rather than
                // moving on to the address step.
                if (isNumAuthRequired()) finish() else showAddrAuth(animate = true)
            }
            is AuthUiEvent.AuthNumSuccess -> {
                if (isNumAuthRequired()) finish() else showAddrAuth(animate = true)
            }
            is AuthUiEvent.SkipAuthAddr -> {
                // Same rule for the address step: if it is required, skipping it finishes rather
                // than opening identity step 1.
                if (isAddrAuthRequired()) finish() else showIdStep1Auth(animate = true)
            }
            is AuthUiEvent.AuthAddrDone -> {
                if (isAddrAuthRequired()) finish() else showIdStep1Auth(animate = true)
            }
            is AuthUiEvent.SkipAuthIdStep1 -> {
                finish()
            }
            is AuthUiEvent.AuthIdStep1Done -> {
                // The tag guard keeps duplicate done events from recreating step 2.
                if (supportFragmentManager.findFragmentByTag("auth_id_step2") == null) {
                    supportFragmentManager.beginTransaction().setCustomAnimations(
                            R.anim.auth_fragment_slide_in_right, R.anim.auth_fragment_slide_out_left,
                            R.anim.auth_fragment_slide_in_left, R.anim.auth_fragment_slide_out_right
                    ).replace(R.id.fragment_container, WelcomeFragment().also {
                        // The skip option is read from isSkipEnabled() at the moment the event
                        // arrives and travels to the step as an argument.
                        it.arguments = Bundle().also { b -> b.putBoolean("AUTH_SHOW_SKIP", isSkipEnabled()) }
                    }, "auth_id_step2").commitAllowingStateLoss()
                }
            }
            is AuthUiEvent.SkipAuthIdStep2 -> {
                finish()
            }
            is AuthUiEvent.AuthIdStep2Done -> {
                // The tag guard keeps duplicate done events from recreating step 3.
                if (supportFragmentManager.findFragmentByTag("auth_id_step3") == null) {
                    supportFragmentManager.beginTransaction().setCustomAnimations(
                            R.anim.auth_fragment_slide_in_right, R.anim.auth_fragment_slide_out_left,
                            R.anim.auth_fragment_slide_in_left, R.anim.auth_fragment_slide_out_right
                    ).replace(R.id.fragment_container, IdPhotoStepFragment().also {
                        it.arguments = Bundle().also { b -> b.putBoolean("AUTH_SHOW_SKIP", isSkipEnabled()) }
                    }, "auth_id_step3").commitAllowingStateLoss()
                }
            }
            is AuthUiEvent.SkipAuthIdStep3 -> {
                finish()
            }
            is AuthUiEvent.AuthIdStep3Done -> {
                // Completing the last identity step closes the whole flow.
                finish()
            }
            is AuthUiEvent.ShowLoadingDialog -> {
                // currentFragment holds at most one loading dialog, so a show event while one is
                // up is ignored.
                if (currentFragment == null) {
                    currentFragment = ModalDialogFragment.show(this@lifecycleEventsRoutine)
                }
            }
            is AuthUiEvent.Linking -> {
                // The identity photo upload shows the same single loading dialog.
                if (currentFragment == null) {
                    currentFragment = ModalDialogFragment.show(this@lifecycleEventsRoutine)
                }
            }
            is AuthUiEvent.DismissLoadingDialog -> {
                // If no dialog is showing, this does nothing and the field stays null, ready for
                // the next show event.
                currentFragment?.dismissAllowingStateLoss()
                currentFragment = null
            }
        }
    }
}
