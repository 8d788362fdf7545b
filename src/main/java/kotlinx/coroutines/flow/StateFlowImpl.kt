package kotlinx.coroutines.flow

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.internal.AbstractSharedFlow
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Each collector holds a slot whose state is null when free, NONE when idle, PENDING when an
 * update is waiting, or the suspended continuation.
 */
class StateFlowImpl<T>(
    initial: Any?,
) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<T>, CancellableFlow<T> {

    // odd while an update is notifying the collectors
    private var version = 0
    @Volatile private var `_state$volatile`: Any? = initial

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = allocateSlot()
        try {
            if (collector is SubscribedFlowCollector) {
                collector.onSubscription()
            }
            // Null means nothing emitted yet, because the state field holds NULL rather than null.
            // The first pass therefore always emits.
            var lastEmitted: Any? = null
            val job = currentCoroutineContext()[Job]
            while (true) {
                val state = stateUpdater[this]
                // Equal values never suspend this loop, so cancellation is checked here on every
                // pass.
                if (job != null && !job.isActive) throw job.getCancellationException()
                // emit only when the state is not equal to the last emitted one
                if (lastEmitted == null || lastEmitted != state) {
                    // NULL is turned back into the null the caller set.
                    collector.emit((if (state === NULL) null else state) as T)
                    lastEmitted = state
                }
                // Clearing to NONE consumes a pending update before deciding whether to suspend.
                if (slot._state.getAndSet(NONE)!! === PENDING) continue // an update is pending, no need to suspend
                suspendCancellableCoroutine<Unit> {
                    // If a setter marked the slot PENDING before the continuation was stored,
                    // resume at once so the update is not lost.
                    while (!slot._state.compareAndSet(NONE, it)) {
                        if (slot._state.get() !== NONE) {
                            it.resume(Unit) // CAS failed -- the state is no longer NONE
                            break
                        }
                    }
                }
            }
        } finally {
            // Runs on cancellation too, so a cancelled collector does not keep its slot.
            freeSlot(slot)
        }
    }

    override suspend fun emit(value: T) {
        this.value = value
    }

    override var value: T
        get() {
            val state = stateUpdater[this]
            return (if (state === NULL) null else state) as T
        }
        set(newState) {
            // Null is stored as the NULL marker so the field is never null.
            val newStateBoxed = newState ?: NULL
            var version: Int
            var slots: Array<StateFlowSlot?>?
            synchronized(this) {
                // Equality, not identity: setting an equal value notifies nobody.
                if (stateUpdater[this] == newStateBoxed) return
                stateUpdater[this] = newStateBoxed
                version = this.version
                if (version and 1 != 0) { // if version is odd (update is in progress)
                    this.version = version + 2 // tell the running update to notify again & bail
                    return
                }
                version++ // make version odd (update is in progress)
                this.version = version
                // The slot array can be replaced when it grows, so the reference is read under the
                // lock.
                slots = this.slots // read current reference to collectors under lock
            }
            while (true) {
                // Notify all collectors
                slots?.forEach { slot ->
                    if (slot != null) {
                        val slotState = slot._state
                        while (true) {
                            val current = slotState.get() ?: break // free slot
                            if (current === PENDING) break // already pending
                            if (current === NONE) {
                                // A failed CAS means the slot changed meanwhile, so the loop
                                // re-reads it.
                                if (slotState.compareAndSet(current, PENDING)) break
                            } else if (slotState.compareAndSet(current, NONE)) {
                                // a suspended collector: wake it up
                                (current as CancellableContinuationImpl<Unit>).resume(Unit)
                                break
                            }
                        }
                    }
                }
                synchronized(this) {
                    // An unchanged version means no set came in during this pass. Otherwise notify
                    // again with the newest slots.
                    if (this.version == version) {
                        this.version = version + 1 // Atomically make version even (update was complete) & we are done
                        return
                    }
                    version = this.version
                    slots = this.slots // read current reference to collectors under lock
                }
            }
        }

    override fun createSlot() = StateFlowSlot()
    override fun createSlotArray() = arrayOfNulls<StateFlowSlot?>(2)

    companion object {
        private val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            StateFlowImpl::class.java,
            Any::class.java,
            "_state\$volatile"
        ) as AtomicReferenceFieldUpdater<StateFlowImpl<*>, Any?>
    }
}
