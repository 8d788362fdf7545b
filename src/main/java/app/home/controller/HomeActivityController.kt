/*
 * Runs the home screen's tab switching. Each tab fragment is built lazily, added to
 * fragmentContainer under its tag the first time its screen is shown, and then shown or hidden in
 * one transaction by setSelectedTab. Events from HomeViewModel reach the screen and dialog methods
 * through collectHomeEvents. The two pending permission flags are shared with
 * PermissionResultCallback, which reads and clears them.
 */
package app.home.controller

import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.calls.history.MessageFragment
import app.calls.history.HomeFragment
import app.user.LoadState
import app.databinding.DragActionBinding
import com.synerix.talk.now.android.ui.home.HomeActivity
import app.ui.listeners.ModalDialogFragment
import app.ui.listeners.ViewActionHandler
import androidx.activity.result.ActivityResultLauncher
import app.ads.AdManager
import app.bean.OnceFlag
import app.calls.history.ContactListFragment
import app.calls.history.DialerFragment
import app.calls.history.HistoryFragment

class HomeActivityController(
    @JvmField val activity: HomeActivity,
    val binding: DragActionBinding
) : LifecycleEventObserver {
    /**
     * viewModels returns a Lazy, so callers read viewModel.value; the model is scoped to the
     * activity.
     */
    val viewModel = activity.viewModels<HomeViewModel>()
    /**
     * Each fragment field is a Lazy so setSelectedTab can use isInitialized to tell which tabs
     * were opened; reading value builds the fragment.
     */
    val numberFragment = lazy { NumberFragmentProvider(this, 0).invoke() as HomeFragment }
    val contactFragment = lazy { FragmentProvider(this, 0).invoke() as ContactListFragment }
    val historyFragment = lazy { HistoryFragmentProvider(this).invoke() as HistoryFragment }
    val messageFragment = lazy { MessageFragmentProvider(this).invoke() as MessageFragment }
    /**
     * Reuses a fragment already tagged "call" in the manager before creating a new DialerFragment.
     */
    val callFragment = lazy { activity.supportFragmentManager.findFragmentByTag("call") as? DialerFragment ?: DialerFragment() }
    val dialingFragment = lazy { PermissionLauncher(this).invoke() as ActivityResultLauncher<Array<String>> }
    val themeLoadingDialog = lazy {
        ModalDialogFragment()
    }
    val homeState = MutableLiveData<LoadState>()
    /**
     * Read and reset to false by PermissionResultCallback when a permission result arrives.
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
        // Returns early when no dialog with this tag is attached, so the lazy dialog is not built
        // just to be dismissed.
        activity.supportFragmentManager.findFragmentByTag("ThemeLoadingDialog") ?: return
        themeLoadingDialog.value.dismissAllowingStateLoss()
    }
    fun showMessageScreen() {
        // Adds the fragment only when none is tagged "message". Building the transaction reads
        // messageFragment.value, so the Lazy is initialized before setSelectedTab checks it, and
        // the queued add runs before the show/hide commit.
        activity.supportFragmentManager.findFragmentByTag("message")
            ?: activity.supportFragmentManager.commit(allowStateLoss = true) {
                add(binding.fragmentContainer.id, messageFragment.value, "message")
            }
        setSelectedTab(HomeTab.Message)
        Analytics.logEvent("sn_7_text_show")
    }

    fun showNumberScreen() {
        activity.supportFragmentManager.findFragmentByTag("number")
            ?: activity.supportFragmentManager.commit(allowStateLoss = true) {
                add(binding.fragmentContainer.id, numberFragment.value, "number")
            }
        setSelectedTab(HomeTab.Number)
    }


    fun setSelectedTab(homeTab: HomeTab) {
        binding.apply {
            firstText.isSelected = homeTab == HomeTab.Call
            secondText.isSelected = homeTab == HomeTab.Contact
            thirdText.isSelected = homeTab == HomeTab.History
            fourthText.isSelected = homeTab == HomeTab.Message
            fifthText.isSelected = homeTab == HomeTab.Number
        }
        // Only the selected tab's fragment stays shown; tabs not yet opened are left alone.
        val tabs = mapOf(
            HomeTab.Number to numberFragment, HomeTab.Call to callFragment,
            HomeTab.History to historyFragment, HomeTab.Message to messageFragment,
            HomeTab.Contact to contactFragment
        )
        // One commit applies every show and hide, and allowStateLoss lets it run after state is
        // saved. For example, selecting Message with Number and Message opened hides Number, shows
        // Message and skips the other three.
        activity.supportFragmentManager.commit(allowStateLoss = true) {
            for ((tab, fragment) in tabs) {
                if (!fragment.isInitialized()) continue
                if (tab == homeTab) show(fragment.value) else hide(fragment.value)
            }
        }
    }

    suspend fun collectHomeEvents() = collectLifecycleEvents(this)

    // The do-not-disturb update shows the loading dialog while it runs.
    fun updateBottomMargin(state: LoadState?) {
        ViewActionHandler(this, 3).invoke(state)
    }

    // The first screen in front to handle the flag shows the app-open ad.
    fun onTransitionStateChanged(state: OnceFlag?) {
        // A null or already handled flag does nothing. Marking it handled first means the same
        // flag passed again shows no second ad.
        if (state != null && !state.handled) {
            state.handled = true
            AdManager.showAd(activity)
        }
    }

}
