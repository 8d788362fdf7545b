/*
 * Posted timeout task that reports its token to the scheduler's callback with code 3.
 */
package app.schedule

import work.Token

class TimeoutRunnable(
    val scheduler: TokenScheduler,
    val token: Token
) : Runnable {
    override fun run() {
        scheduler.callback.onTimeout(token, 3)
    }
}
