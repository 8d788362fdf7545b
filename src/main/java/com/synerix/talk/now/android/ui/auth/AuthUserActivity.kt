/*
 * Hosts the authentication flow in one fragment container and picks the first screen from lazily
 * evaluated checks: phone number first, then address, then identity step one, and otherwise the
 * privacy policy screen. Each show method replaces the container only when no fragment with its
 * tag exists yet, so a recreated activity keeps the fragment the fragment manager restored. A
 * full-screen loading popup lives from onCreate to onDestroy and has this activity as its callback
 * only while resumed. Message-count reports switch the view model's loading flag. Finishing,
 * including by back press, starts the home screen when the launching intent asked for it.
 */
package com.synerix.talk.now.android.ui.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.auth2.AuthAddrCheck
import app.auth2.AuthAddressFragment
import app.auth2.AuthIdentityCheck
import app.auth2.AuthNumFragment
import app.auth2.AuthPhoneCheck
import app.auth2.AuthPolicyFragment
import app.auth2.AuthStatusFragment
import app.auth2.AuthUserViewModel
import app.auth2.CanShowAuthScreen
import app.auth2.lifecycleEventsRoutine
import app.databinding.FragmentHostBinding
import app.popup.FullScreenPopup
import app.popup.MessageCountListener
import app.ui.listeners.ActivityActionListener
import app.ui.listeners.BaseActivity
import com.synerix.talk.now.android.App
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.home.HomeActivity
import kotlinx.coroutines.launch

class AuthUserActivity: BaseActivity(), MessageCountListener {

    private var loadingDialog: FullScreenPopup? = null

    val viewModel: AuthUserViewModel by viewModels()

    /**
     * The check runs on first read and its result is cached for the activity's lifetime;
     * isNumAuthRequired casts it to Boolean.
     */
    private val numAuthRequired by lazy(AuthPhoneCheck(this, 0))

    private val addrAuthRequired by lazy(AuthAddrCheck(this, 0))

    /**
     * Kept as the Lazy itself rather than used as a delegate, so callers read value and cast it;
     * it is also exposed to Java as a plain field.
     */
    @JvmField val idStep1Required = lazy(AuthIdentityCheck(this, 0))

    /**
     * Cached the same way; its result is passed to each auth fragment as AUTH_SHOW_SKIP.
     */
    private val skipEnabled by lazy(CanShowAuthScreen(this))

    lateinit var binding: FragmentHostBinding

    /**
     * Read from KEY_AUTH_TO_HOME in onCreate and replaced in onNewIntent; false when the extra is
     * absent.
     */
    private var openHomeOnFinish: Boolean = false

    /**
     * The loading dialog shown by the auth events, while it is up.
     */
    var currentFragment: DialogFragment? = null

    override fun isAccountScreen(): Boolean = true

    /**
     * Starts HomeActivity after finishing when requested. The new-task and clear-task flags are
     * added only when the application is App and it asks to clear the task; otherwise the intent
     * keeps default flags.
     */
    override fun finish() {
        super.finish()
        if (openHomeOnFinish) {
            val intent = Intent(this, HomeActivity::class.java)
            (application as? App)?.let {
                if (it.shouldClearTask()) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openHomeOnFinish = intent.getBooleanExtra("KEY_AUTH_TO_HOME", false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth_user)
        // The callback is enabled from construction, so a back press calls finish() and can open
        // the home screen.
        onBackPressedDispatcher.addCallback(backPressedCallback)

        setupEdgeToEdge(ActivityActionListener(this, 2), binding)
        // The order sets priority: number, then address, then identity step one. The policy screen
        // is added only when none is required and it isn't already present. First screens pass
        // animate = false.
        if (isNumAuthRequired()) {
            showNumAuth(false)
        } else if (isAddrAuthRequired()) {
            showAddrAuth(false)
        } else if (idStep1Required.value as Boolean) {
            showIdStep1Auth(false)
        } else if (supportFragmentManager.findFragmentByTag("auth_privacy_policy") == null) {
            supportFragmentManager.commit(allowStateLoss = true) {
                replace(R.id.fragment_container, AuthPolicyFragment(), "auth_privacy_policy")
            }
        }

        lifecycleScope.launch { lifecycleEventsRoutine() }

        // Created only after the first screen is chosen and null before that, so the lifecycle
        // methods reach it with safe calls.
        loadingDialog = FullScreenPopup(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the callback before dismissing, so the popup no longer refers to the destroyed
        // activity.
        loadingDialog?.callback = null
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused instance takes the flag from the newest intent; an intent without the extra
        // resets it to false.
        openHomeOnFinish = intent.getBooleanExtra("KEY_AUTH_TO_HOME", false)
    }

    override fun onMessageCountChanged(count: Int) {
        // Any positive count marks loading: 0 gives false, while 1 or 3 gives true.
        viewModel.isLoading.value = count > 0
    }

    override fun onPause() {
        super.onPause()
        // The popup reports to this activity only between onResume and onPause.
        loadingDialog?.callback = null
    }

    override fun onResume() {
        super.onResume()
        loadingDialog?.callback = this
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Re-shown on every focus gain, for example after a dialog over this activity closes.
            loadingDialog?.showAtAnchor()
        }
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * Each cast expects the lazy check to yield a Boolean; any other result type throws
     * ClassCastException.
     */
    fun isAddrAuthRequired() = addrAuthRequired as Boolean

    fun isSkipEnabled() = skipEnabled as Boolean

    fun isNumAuthRequired() = numAuthRequired as Boolean

    /**
     * Does nothing if a fragment tagged auth_addr already exists. With animate true, the open and
     * close animation pairs are set before the replace. allowStateLoss lets the commit run after
     * state is saved, at the cost that the change may be lost.
     */
    fun showAddrAuth(animate: Boolean) {
        val tag = "auth_addr"
        if (supportFragmentManager.findFragmentByTag(tag) != null) return
        supportFragmentManager.commit(allowStateLoss = true) {
            if (animate) {
                setCustomAnimations(
                    R.anim.comm_fragment_open_enter,
                    R.anim.comm_fragment_open_exit,
                    R.anim.comm_fragment_close_enter,
                    R.anim.comm_fragment_close_exit
                )
            }
            replace(R.id.fragment_container, AuthAddressFragment().apply {
                arguments = Bundle().apply { putBoolean("AUTH_SHOW_SKIP", isSkipEnabled()) }
            }, tag)
        }
    }

    /**
     * Same pattern as showAddrAuth, for identity step one under the tag auth_id_step1.
     */
    fun showIdStep1Auth(animate: Boolean) {
        val tag = "auth_id_step1"
        if (supportFragmentManager.findFragmentByTag(tag) != null) return
        supportFragmentManager.commit(allowStateLoss = true) {
            if (animate) {
                setCustomAnimations(
                    R.anim.comm_fragment_open_enter,
                    R.anim.comm_fragment_open_exit,
                    R.anim.comm_fragment_close_enter,
                    R.anim.comm_fragment_close_exit
                )
            }
            replace(R.id.fragment_container, AuthStatusFragment().apply {
                arguments = Bundle().apply { putBoolean("AUTH_SHOW_SKIP", isSkipEnabled()) }
            }, tag)
        }
    }

    /**
     * Same pattern as showAddrAuth, for the number screen under the tag auth_num.
     */
    fun showNumAuth(animate: Boolean) {
        val tag = "auth_num"
        if (supportFragmentManager.findFragmentByTag(tag) != null) return
        supportFragmentManager.commit(allowStateLoss = true) {
            if (animate) {
                setCustomAnimations(
                    R.anim.comm_fragment_open_enter,
                    R.anim.comm_fragment_open_exit,
                    R.anim.comm_fragment_close_enter,
                    R.anim.comm_fragment_close_exit
                )
            }
            replace(R.id.fragment_container, AuthNumFragment().apply {
                arguments = Bundle().apply { putBoolean("AUTH_SHOW_SKIP", isSkipEnabled()) }
            }, tag)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
