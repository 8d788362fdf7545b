/*
 * Collects the activity view model's event flow while the activity is at least CREATED, and shows
 * or dismisses a loading ModalDialogFragment; other events are ignored here.
 */
package app.number

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.talk.now.android.ui.number.NumberUiEvent
import com.synerix.talk.now.android.ui.number.SimpleNewNumberActivity
import app.ui.listeners.ModalDialogFragment

suspend fun collectLifecycleEvents(activity: SimpleNewNumberActivity) {
    // repeatOnLifecycle suspends until the activity is destroyed, so this function does not return
    // before then.
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        activity.viewModel.eventState.collect {
            when (it) {
                is NumberUiEvent.ShowLoadingDialog -> {
                    // Any dialog already showing is dismissed first, so repeated ShowLoadingDialog
                    // events leave only one dialog on screen.
                    activity.loadingDialog?.dismissAllowingStateLoss()
                    activity.loadingDialog = ModalDialogFragment.show(activity)
                }
                is NumberUiEvent.DismissLoadingDialog -> {
                    activity.loadingDialog?.dismissAllowingStateLoss()
                    activity.loadingDialog = null
                }
                else -> {}
            }
        }
    }
}
