package app.ads

import android.app.Activity
import app.logging.Logger2
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object ConsentHelper {

    /**
     * Updates the consent information and shows the consent form where one is required. Resumes
     * with the consent information once that is done, also after an error, or null when the
     * activity is gone first.
     */
    suspend fun canRequestAds(activityRef: WeakReference<Activity>): ConsentInformation? {
        val activity = activityRef.get() ?: return null
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        return suspendCancellableCoroutine { continuation ->
            consentInformation.requestConsentInfoUpdate(
                activity,
                ConsentRequestParameters.Builder().build(),
                {
                    val current = activityRef.get()
                    if (current == null) {
                        continuation.resume(null)
                    } else {
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(current) { error ->
                            ConsentStatusCallback().onConsentFormDismissed(error)
                            if (continuation.isActive) continuation.resume(consentInformation)
                        }
                    }
                },
                { error ->
                    Logger2.forest.warn("consent info update: ${error.errorCode}: ${error.message}")
                    if (continuation.isActive) continuation.resume(consentInformation)
                }
            )
        }
    }
}
