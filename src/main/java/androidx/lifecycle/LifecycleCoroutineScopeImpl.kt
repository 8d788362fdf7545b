/*
 * Binds a coroutine context to a lifecycle so coroutines in it end when the lifecycle is
 * destroyed: the context is cancelled at construction if already DESTROYED, or later when a state
 * change finds it destroyed.
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel

class LifecycleCoroutineScopeImpl(lifecycle: Lifecycle, coroutineContext: CoroutineContext) : LifecycleCoroutineScope(), LifecycleEventObserver {
    override val coroutineContext: CoroutineContext = coroutineContext
    override val lifecycle: Lifecycle = lifecycle

    init {
        if (this.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            this.coroutineContext.cancel(null)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // DESTROYED is the lowest Lifecycle.State, so this holds only once the lifecycle is
        // destroyed; the observer unregisters first so it gets no further events.
        if (this.lifecycle.currentState.compareTo(Lifecycle.State.DESTROYED) <= 0) {
            this.lifecycle.removeObserver(this)
            this.coroutineContext.cancel(null)
        }
    }
}
