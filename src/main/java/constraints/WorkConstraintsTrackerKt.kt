/*
 * Turns the controllers that pass b for a work spec into one combined state stream and forwards
 * each new state to a listener. Each controller's c_2 block feeds its own callbackFlow, and
 * ConstraintsFlow merges these flows. Repeated states are then dropped, and listener.e is called
 * for each change. The work runs on the given dispatcher under a fresh Job, which is returned to
 * the caller.
 */
@file:JvmName("WorkConstraintsTrackerKt")

package constraints

import constraints.b_2
import constraints.d_2
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import m1.A_2

val TAG: String = d1.k.f("WorkConstraintsTracker")

fun WorkConstraintsTracker.listen(
    workSpec: A_2,
    dispatcher: CoroutineDispatcher,
    listener: d_2
): CompletableJob {

    // This job is not tied to any caller scope, so the caller has to cancel the returned job to
    // stop listening.
    val job = Job()
    CoroutineScope(dispatcher + job).launch {
        val flows = controllers.filter { it.b(workSpec) }.map { controller ->
            // Each controller's tracking block feeds its own callback flow.
            @Suppress("UNCHECKED_CAST")
            val block = j1.c_2(controller, null) as suspend ProducerScope<b_2>.() -> Unit
            callbackFlow(block)
        }
        // Because of distinctUntilChanged, the listener hears only transitions, not every
        // recomputation of the combined state.
        ConstraintsFlow(flows.toTypedArray()).distinctUntilChanged().collect { state ->
            listener.e(workSpec, state)
        }
    }
    return job
}
