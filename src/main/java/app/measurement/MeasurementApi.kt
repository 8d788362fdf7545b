/*
 * Turns the platform MeasurementManager's callback-based calls into suspend functions. Each call
 * that reaches the manager suspends on a cancellable coroutine and passes the manager an executor
 * plus the continuation adapted by asOutcomeReceiver, so the manager's result resumes the
 * coroutine and its error is thrown from the caller's suspension point. The manager is fetched
 * once from the Context at construction and shared by every call. Deletion and web registration go
 * through support helpers instead and never reach the manager.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import executors.DirectExecutor
import kotlinx.coroutines.suspendCancellableCoroutine

public abstract class MeasurementApi {
   @SuppressLint("NewApi", "ClassVerificationFailure")
   public class MeasurementApiImpl(context: Context) : MeasurementApi() {
      /**
       * The non-null cast throws at construction if the Context returns no MeasurementManager.
       */
      @JvmField
      public val manager: MeasurementManager =
         context.getSystemService(MeasurementManager::class.java) as MeasurementManager

      public suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
         suspendCancellableCoroutine<Unit> {
            // Fails before any request reaches the manager.
            DeletionRequestSupport.unavailable()
            throw NullPointerException()
         }
      }

      /**
       * Returns the status integer that the manager delivers to the outcome receiver.
       */
      public suspend fun getStatus(): Int {
         return suspendCancellableCoroutine { continuation ->
            manager.getMeasurementApiStatus(DirectExecutor(), continuation.asOutcomeReceiver())
         }
      }

      /**
       * The success value is typed Any and discarded; the function only returns once the manager
       * reports completion.
       */
      public suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent) {
         suspendCancellableCoroutine<Any> { continuation ->
            manager.registerSource(attributionSource, inputEvent, DirectExecutor(), continuation.asOutcomeReceiver())
         }
      }

      public suspend fun registerTrigger(trigger: Uri) {
         suspendCancellableCoroutine<Any> { continuation ->
            manager.registerTrigger(trigger, DirectExecutor(), continuation.asOutcomeReceiver())
         }
      }

      public suspend fun registerWebSource(request: WebSourceRegistrationRequest) {
         suspendCancellableCoroutine<Unit> {
            // Fails before any request reaches the manager.
            WebSourceRequestSupport.unavailable()
            throw NullPointerException()
         }
      }

      public suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {
         suspendCancellableCoroutine<Unit> {
            // Fails before any request reaches the manager.
            WebTriggerRequestSupport.unavailable()
            throw NullPointerException()
         }
      }
   }
}
