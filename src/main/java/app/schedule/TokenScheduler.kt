/*
 * Keeps a pending 90-minute (5,400,000 ms) timeout per token. schedule records the task under a
 * lock and then posts it. cancel removes the task under the same lock and cancels it outside the
 * lock, doing nothing for unknown tokens.
 */
package app.schedule

import work.RunnableScheduler
import work.TimeoutCallback
import work.Token
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class TokenScheduler(
    val runnableScheduler: RunnableScheduler,
    val callback: TimeoutCallback
) {
    val timeoutMillis = TimeUnit.MINUTES.toMillis(90)
    val lock = Object()
    val pending = LinkedHashMap<Token, Runnable>()

    fun cancel(token: Token) {
        val runnable = synchronized(lock) { pending.remove(token) }
        runnable?.let(runnableScheduler::cancel)
    }

    fun schedule(token: Token) {
        val runnable = TimeoutRunnable(this, token)
        synchronized(lock) { pending[token] = runnable }
        runnableScheduler.postDelayed(runnable, timeoutMillis)
    }
}
