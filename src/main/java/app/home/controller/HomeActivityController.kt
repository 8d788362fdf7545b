package app.home.controller

import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.calls.history.MessageFragment
import app.calls.history.NumberFragment
import app.user.LoadState
import app.databinding.DragActionBinding
import com.synerix.talk.now.android.ui.home.HomeActivity
import app.ui.listeners.ModalDialogFragment

class HomeActivityController(
    val activity: HomeActivity,
    val binding: DragActionBinding
) : LifecycleEventObserver {
    /**
     * Each screen is created lazily on first use, and that one instance is then reused for the
     * controller's lifetime.
     */
    val viewModel = activity.viewModels<HomeViewModel>()
    val numberFragment = lazy { NumberFragment() }
    val contactFragment = lazy { ContactFragment() }
    val historyFragment = lazy { HistoryFragment() }
    val messageFragment = lazy { MessageFragment() }
    val callFragment = lazy { CallFragment() }
    val dialingFragment = lazy { DialingFragment() }
    val themeLoadingDialog = lazy {
        ModalDialogFragment()
    }
    val homeState = MutableLiveData<LoadState>()
    /**
     * Read and cleared by PermissionResultCallback, which logs an outcome only for the flags that
     * are true.
     */
    var pendingMicCheck = false
    var pendingNotifCheck = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
            }
            else -> {}
        }
    }

    fun dismissThemeLoadingDialog() {
        // Returns early when no fragment carries the tag, so dismissing never forces the lazy
        // dialog to be created.
        activity.supportFragmentManager.findFragmentByTag("ThemeLoadingDialog") ?: return
        themeLoadingDialog.value.dismissAllowingStateLoss()
    }
    fun showMessageScreen() {
        // An existing "message" fragment skips the transaction, so repeated events add no
        // duplicate. Allowing state loss lets this run after state is saved. The tab and the
        // analytics event update either way.
        activity.supportFragmentManager.findFragmentByTag("message")
            ?: activity.supportFragmentManager.commit(allowStateLoss = true) {
                e(binding.fragmentContainer.id, messageFragment.value, "message")
            }
        setSelectedTab(HomeTab.Message)
        Analytics.logEvent("sn_7_text_show")
    }

    fun showNumberScreen() {
        activity.supportFragmentManager.findFragmentByTag("number")
            ?: activity.supportFragmentManager.commit(allowStateLoss = true) {
                e(binding.fragmentContainer.id, numberFragment.value, "number")
            }
        setSelectedTab(HomeTab.Number)
    }


    /**
     * Exactly one of the five tabs ends up selected. fourthText maps to Message and fifthText to
     * Number.
     */
    fun setSelectedTab(homeTab: HomeTab) {
        binding.apply {
            firstText.isSelected = homeTab == HomeTab.Call
            secondText.isSelected = homeTab == HomeTab.Contact
            thirdText.isSelected = homeTab == HomeTab.History
            fourthText.isSelected = homeTab == HomeTab.Message
            fifthText.isSelected = homeTab == HomeTab.Number
        }
    }

}
