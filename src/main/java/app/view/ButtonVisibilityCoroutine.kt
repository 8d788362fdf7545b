/*
 * Once a second, while the owner is resumed, this finds the call of the current answer action.
 * Once that call has a start time, it shows the elapsed time on the bubble.
 */
package app.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.call.CallManager
import app.call.CalleeAnswer
import com.synerix.talk.now.android.view.DragFloatActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Counts the answered call's time on the call bubble, once a second while its screen is resumed.
 */
class ButtonVisibilityCoroutine(
    private val owner: LifecycleOwner,
    private val button: DragFloatActionButton,
) : suspend (CoroutineScope) -> Unit {

    /**
     * repeatOnLifecycle cancels this endless loop when the owner leaves RESUMED and starts it
     * again when the owner returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        while (true) {
            val answer = CallManager.actions.value as? CalleeAnswer
            val call = CallManager.findCurrentCall(answer?.provider)
            if (call != null && call.startTimestamp > 0) {
                button.showCallTime(call.startTimestamp)
            }
            delay(1000)
        }
    }
}
