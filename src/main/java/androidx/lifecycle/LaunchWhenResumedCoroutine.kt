package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

// Runs block once the scope's lifecycle is at least RESUMED
suspend fun LifecycleCoroutineScope.LaunchWhenResumedCoroutine(block: suspend CoroutineScope.() -> Unit) {
    // Suspends the caller until the block has completed.
    lifecycle.whenResumed(block)
}
