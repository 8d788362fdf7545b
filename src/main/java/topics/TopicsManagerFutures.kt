/*
 * Wraps a suspending topics delegate behind a ListenableFuture API and picks that delegate from
 * the AdServices extension version. from() reads the version, builds the V5 or V4 delegate around
 * the system TopicsManager, and wraps it in TopicsJavaImpl. getTopicsAsync then runs the
 * delegate's getTopics in a coroutine and turns the Deferred into a future. Callers must handle a
 * null result from from() when the version is below 4.
 */
package topics

import adservices.internal.SdkExtensionInfo
import adservices.topics.TopicsManagerDelegate
import adservices.topics.TopicsManagerV4Impl
import adservices.topics.TopicsManagerV5Impl
import adservices.topics.TopicsRequest
import adservices.topics.TopicsResponse
import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import app.future.toListenableFuture
import futures.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsManagerFutures {
    abstract fun getTopicsAsync(
        request: TopicsRequest
    ): ListenableFuture<TopicsResponse>

    class TopicsJavaImpl(val delegate: TopicsManagerDelegate) : TopicsManagerFutures() {
        override fun getTopicsAsync(request: TopicsRequest): ListenableFuture<TopicsResponse> {
            // Each call makes a new scope on Dispatchers.Main, and the result or exception of
            // getTopics reaches the caller through the returned future.
            return toListenableFuture(
                CoroutineScope(Dispatchers.Main).async {
                    delegate.getTopics(request)
                }
            )
        }
    }

    companion object {
        // Picks the implementation matching the installed AdServices extension version.
        @JvmStatic
        fun from(context: Context): TopicsManagerFutures? {
            val delegate = when {
                // The version is read once per branch. For example, 6 gives V5, 4 gives V4, and 3
                // or 0 gives null.
                getAdServicesVersion() >= 5 -> {
                    TopicsManagerV5Impl(context.getSystemService(TopicsManager::class.java))
                }
                getAdServicesVersion() == 4 -> {
                    TopicsManagerV4Impl(context.getSystemService(TopicsManager::class.java))
                }
                else -> null
            }
            if (delegate != null) {
                return TopicsJavaImpl(delegate)
            }
            return null
        }

        private fun getAdServicesVersion(): Int {
            // Below API 30 the extension version is not queried and 0 is returned, so from()
            // yields null.
            val sdkExtVer = if (getDeviceSdkVersion() >= 30) {
                SdkExtensionInfo.getExtensionVersion()
            } else 0

            return sdkExtVer
        }

        private fun getDeviceSdkVersion(): Int {
            return Build.VERSION.SDK_INT
        }
    }

}
