/*
 * Serves four screens from one callback type: the constructor kind picks a branch of invoke, which
 * casts the target to its screen and the argument to what that callback passes. Kind 0 refreshes
 * call history details, kind 1 links a phone number using a typed verification code, kind 2 moves
 * the contact list header below the top system inset, and every other kind opens the terms page.
 * Each branch returns Unit.
 */
package app.ui.listeners

import androidx.core.graphics.Insets
import app.auth.AuthProvider
import app.auth2.AuthNumFragment
import app.auth2.HandleActionCoroutine
import app.auth2.AuthUiEvent
import app.auth2.LinkStatus
import app.auth2.LinkedAuthManager
import app.calls.history.ContactListFragment
import app.logging.Logger2
import com.google.firebase.auth.PhoneAuthProvider
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.CallHistoryDetailActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.iap.IntroductoryIapActivity
import app.util.dpToPx
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ScreenActionHandler(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val h = p1 as List<*>?
                target as CallHistoryDetailActivity

                /* refresh UI */
                target.refreshViews()
                return Unit
            }
            1 -> {
                val h = p1 as View
                target as AuthNumFragment
                // A status other than NONE shows the loading dialog and runs HandleActionCoroutine
                // in a coroutine tied to the fragment's lifecycle, instead of reading the typed
                // code.
                if (LinkedAuthManager.getLinkPhoneNumStatus() != LinkStatus.NONE) {
                    target.viewModel
                        .sendUiEvent(AuthUiEvent.ShowLoadingDialog) // ui: dialog
                    target.lifecycleScope.launch { HandleActionCoroutine(target).run() }

                    return Unit
                } else {
                    Logger2.forest.log("linkPhoneNumber via verify code")

                    val code = target.binding.etVerifyCode.text.toString().trim().toString()
                    // After trimming, the code must be exactly six characters; shorter or longer
                    // input is ignored without feedback.
                    if (code.length != 6) {
                        return Unit
                    }

                    // A missing pending number, signed-in user or credential ends the click
                    // quietly. runCatching turns any exception thrown while building the
                    // credential into null.
                    val p = target.pendingNumber ?: return Unit
                    val u = AuthProvider.getAuth().currentUser ?: return Unit
                    val c = runCatching {
                        PhoneAuthProvider.getCredential(
                            p,
                            code,
                        )
                    }.getOrNull()
                        ?: return Unit
                    target.linkCredential(u, c)
                    return Unit
                }
            }
            2 -> {
                val h = p1 as Insets
                val fragment = target as ContactListFragment
                /* shift the header views below the top inset */
                with(fragment.binding.ivMenu) {
                    // Reassigning layoutParams, rather than only changing the margin in place,
                    // makes the view request a new layout that uses the new margin.
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = h.top
                    }
                }

                with(fragment.binding.ivLogo) {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The logo keeps a 6 dp gap below the inset. With a 24 px top inset and
                        // dpToPx(6.0F) giving 12 px, its top margin is 36 px.
                        topMargin =
                            dpToPx(6.0F) + h.top
                    }
                }

                with(fragment.binding.ivAddContact) {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = h.top
                    }
                }
                return Unit
            }
            else -> {
                val h = p1 as View
                target as IntroductoryIapActivity
                /* open the terms of use page */
                val i = Intent(target, WebActivity::class.java).also {
                    it.putExtra(
                        "extra_web_url",
                        "https://app.example/android/terms_of_use.html"
                    )
                    it.putExtra(
                        "extra_web_title",
                        target.getString(R.string.title_activity_terms_of_use)
                    )
                }
                target.startActivity(i)
                return Unit
            }
        }
    }
}
