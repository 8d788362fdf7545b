/*
 * Keeps one atomically updated state that collects registered waiters into a list or holds a
 * marker from c_2. e registers a waiter and d moves the state to c_2.c; both retry until their
 * compare-and-set wins. Every read and write of the state goes through the companion updater a.
 */
package U9

import M9.V0_2
import M9.i_2
import M9.j_2
import R9.t_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class a_2<R> : i_2, b_2, V0_2 {
    /**
     * Starts as null; e accepts only the states it tests for and fails with an error on anything
     * else.
     */
    @Volatile
    private var `state$volatile`: Any? = null

    override fun a(unit: Unit) {}

    override fun c(token: Any, result: Any?): Boolean {
        when (e(token)) {
            0 -> {
                return true
            }

            else -> {
                return false
            }
        }
    }

    /**
     * Unless the state is already c_2.b, swaps it to c_2.c. A lost race rereads and retries, so a
     * concurrent e either lands before the swap or returns 2 afterwards.
     */
    override fun d(value: Throwable) {
        while (true) {
            val curState = a.get(this)
            if (curState === c_2.b) return
            val update = c_2.c
            if (a.compareAndSet(this, curState, update)) return
        }
    }

    /**
     * Returns 1 after adding the waiter, 2 for c_2.c, and 3 for c_2.b or an a_3; a j_2 state is
     * spun on until it changes.
     */
    fun e(waiter: Any): Int {
        while (true) { // lock-free loop on state
            val curState = a.get(this)
            when {
                curState is j_2 -> continue

                curState == c_2.b || curState is a_2<*>.a_3 -> {
                    return 3
                }

                curState == c_2.c -> {
                    return 2
                }

                curState == c_2.a -> { // first
                    if (a.compareAndSet(this, curState, listOf(waiter))) return 1
                }

                curState is List<*> -> { // adding to waiters list
                    // curState + waiter builds a new list, e.g. [w1] becomes [w1, w2], so the
                    // compare-and-set publishes it whole; a repeated waiter is appended again.
                    if (a.compareAndSet(this, curState, curState + waiter)) return 1
                }

                else -> error("Unexpected state: $curState")
            }

            // retry (CAS failure)
        }
    }

    override fun b(e: t_2<*>, index: Int) {}

    companion object {
        @JvmField
        val a = AtomicReferenceFieldUpdater.newUpdater(
            a_2::class.java, Any::class.java, "state\$volatile"
        )
    }

    inner class a_3

}
