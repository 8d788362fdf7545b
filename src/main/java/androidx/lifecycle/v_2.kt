/*
 * Ties a dispatch queue to a lifecycle through a u_2 observer: construction either tears down at
 * once when already DESTROYED or registers the observer. a() is the shared teardown path.
 */
package androidx.lifecycle

import kotlinx.coroutines.Job

class v_2(lifecycle: Lifecycle, dispatchQueue: DispatchQueue, continuation: Job) {
    val a = lifecycle
    val b = dispatchQueue
    val c = u_2(this, continuation)

    init {
        if (this.a.currentState == Lifecycle.State.DESTROYED) {
            continuation.cancel(null)
            a()
        } else {
            this.a.addObserver(this.c)
        }
    }

    fun a() {
        this.a.removeObserver(this.c)
        // Marking the queue finished before draining lets the drain run what remains while u_2
        // refuses to resume it.
        this.b.finished = true
        this.b.drainQueue()
    }
}
