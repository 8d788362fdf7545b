/*
 * Lifecycle observer that drives the queue held by its v_2 guard from state changes. Destroyed
 * cancels the job and tears the guard down; states below RESUMED pause the queue; RESUMED or later
 * unpauses it and drains whatever was queued while it was paused.
 */
package androidx.lifecycle

import kotlinx.coroutines.Job

class u_2(guard: v_2, job: Job) : LifecycleEventObserver {
    val a = guard
    val b = job

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val controller = this.a
        val dispatcher = this.b
        // Cancel the job first, then let the guard remove this observer and mark the queue
        // finished.
        if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            dispatcher.cancel(null)
            controller.a()
        } else if (source.lifecycle.currentState.compareTo(Lifecycle.State.RESUMED) < 0) {
            // Pausing only sets the flag, so work already running is not stopped.
            controller.b.paused = true
        } else {
            // Resume the paused queue and run what it holds
            val queue = controller.b
            // A queue that is not paused is already running, so repeated RESUMED events do
            // nothing.
            if (!queue.paused) {
                return
            }
            if (queue.finished) {
                throw IllegalStateException("Cannot resume a finished dispatcher")
            }
            queue.paused = false
            queue.drainQueue()
        }
    }
}
