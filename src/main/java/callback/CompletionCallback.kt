package callback

/** Runs once something the caller waits for is over, such as a full-screen ad closing. */
abstract class CompletionCallback {
    abstract fun onComplete()
}
