/*
 * Acts as one shared callback whose behavior depends on which interface is called, and each method
 * casts owner to the type it expects. The task continuation treats owner as FirebaseRemoteConfig:
 * it clears the in-memory and on-disk contents of activatedConfigsCache, replaces the A/B
 * experiments with those in the task result, and publishes the active rollouts state to every
 * subscriber. The consent listener emits a consent event and logs whether a form is available. The
 * purchase listener hands the result to the billing manager's main handler as a BillingTask. If
 * owner doesn't match the type a method expects, the cast throws ClassCastException.
 */
package callbacks

import android.util.Log
import app.billing2.PlayStoreBillingManager
import com.android.billingclient.api.BillingResult
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.firebase.abt.AbtException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigContainer
import consent.ConsentManager
import events.Event
import app.logging.Logger2
import org.json.JSONException
import purchase.PurchaseUpdateListener
import app.billing.BillingTask

public class ResultCallback(@JvmField public val owner: Any) : Continuation<Any?, Boolean>,
   ConsentInformation.OnConsentInfoUpdateSuccessListener, PurchaseUpdateListener {
   public override fun then(task: Task<Any?>): Boolean {
      val config = owner as FirebaseRemoteConfig
      // A failed task returns false before any cache is touched.
      if (!task.isSuccessful) {
         return false
      }
      // Drop the cached activated configs, in memory and on disk.
      val cache = config.activatedConfigsCache
      // Each step holds the lock of the object it changes, clearing the in-memory task before
      // deleting the file.
      synchronized(cache) {
         cache.cachedContainerTask = Tasks.forResult(null)
      }
      val storage = cache.storageClient
      synchronized(storage) {
         storage.context.deleteFile(storage.fileName)
      }
      // The nullable cast lets a null result reach the else branch, while a result of any other
      // type would throw.
      val container = task.result as ConfigContainer?
      if (container != null) {
         val experiments = container.abtExperiments
         val abTesting = config.firebaseAbt
         if (abTesting != null) {
            // Parse and ABT failures are only logged, so rollouts are still published and true is
            // still returned.
            try {
               abTesting.replaceAllExperiments(FirebaseRemoteConfig.toExperimentInfoMaps(experiments))
            } catch (e: JSONException) {
               Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
            } catch (e: AbtException) {
               Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
            }
         }
         val handler = config.rolloutsStateSubscriptionsHandler
         try {
            // The state is built once, before the loop, so a failure here means no subscriber is
            // notified.
            val state = handler.rolloutsStateFactory.getActiveRolloutsState(container)
            for (subscriber in handler.subscribers) {
               // Each subscriber gets its own task on the handler's executor, so this loop doesn't
               // wait for any of them.
               handler.executor.execute { subscriber.onRolloutsStateChanged(state) }
            }
         } catch (e: FirebaseRemoteConfigException) {
            Log.w(
               "FirebaseRemoteConfig",
               "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.",
               e
            )
         }
      } else {
         Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
      }
      // Returns true even when the container was null or the experiments failed to update.
      return true
   }

   public override fun onConsentInfoUpdateSuccess() {
      ConsentManager.consentEvent.update(Event(0))
      Logger2.forest.debug("requestConsentInfoUpdate success available: ${(owner as ConsentInformation).isConsentFormAvailable}")
   }

   public override fun onPurchasesUpdated(result: BillingResult, purchases: List<*>) {
      val manager = owner as PlayStoreBillingManager
      // Posting hands the work to the main handler, so this callback returns before the purchases
      // are processed.
      manager.mainHandler.post(BillingTask(result, purchases, manager))
   }
}
