/*
 * Reads the outcome of finished futures and delivers it to a FailureCallback. getUninterruptibly
 * gets the value of a completed future despite interrupts. TriggerRegistrationTask runs once its
 * future is done: failures go to callback.onFailure, and a success updates the MeasurementHelper
 * held by the callback. That update can record the trigger's timestamp, clears the in-progress
 * flag and moves on to the next trigger.
 */
package futures;

import app.theme.ThemeValues;

import common.StringFormat;
import common.ToStringBuilder;

import android.util.SparseArray;

import app.measurement2.FailureCallback;
import app.measurement2.MeasurementFlags;
import app.measurement2.MeasurementHelper;
import app.measurement2.ServiceFactory;
import app.measurement2.TriggerInfo;

import internal.FastFailureAccess;

import java.util.concurrent.ExecutionException;

public final class FutureUtils extends ThemeValues {
    // Waits on an already completed future, retrying when interrupted and restoring the interrupt flag afterwards.
    public static void getUninterruptibly(ListenableFuture listenableFuture) throws ExecutionException {
        // Only a finished future is accepted, so get() returns at once and the loop never blocks.
        if (listenableFuture.isDone()) {
            boolean z = false;
            while (true) {
                try {
                    listenableFuture.get();
                    break;
                } catch (InterruptedException unused) {
                    z = true;
                } catch (Throwable th) {
                    if (z) {
                        Thread.currentThread().interrupt();
                    }
                    throw th;
                }
            }
            if (z) {
                Thread.currentThread().interrupt();
                return;
            }
            return;
        }
        // A future that is not yet done is a caller error, reported as IllegalStateException.
        throw new IllegalStateException(StringFormat.format("Future was expected to be done: %s", listenableFuture));
    }

    /**
     * Meant to run as a future's completion listener. If it runs before the future is done, the
     * IllegalStateException from getUninterruptibly reaches onFailure as a RuntimeException.
     */
    public static final class TriggerRegistrationTask<V> implements Runnable {
        public final FailureCallback callback;
        public final ListenableFuture future;

        public TriggerRegistrationTask(ListenableFuture future, FailureCallback callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public final void run() {
            ListenableFuture future2 = this.future;
            // Futures that expose their failure directly skip get() and report it without an
            // exception being thrown.
            boolean z = future2 instanceof FastFailureAccess;
            FailureCallback callback2 = this.callback;
            if (z) {
                Throwable failure = ((FastFailureAccess) future2).tryGetFailure();
                if (failure != null) {
                    callback2.onFailure(failure);
                    return;
                }
            }
            try {
                getUninterruptibly(future2);
            } catch (ExecutionException e) {
                callback2.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e2) {
                callback2.onFailure(e2);
                return;
            }
            // The callback's helper must be a MeasurementHelper and its info a TriggerInfo, and
            // this code must run on the worker thread.
            MeasurementHelper measurementHelper = (MeasurementHelper) callback2.helper;
            measurementHelper.checkOnWorkerThread();
            // With the tracking flag on, the trigger's timestamp is kept per source id. A later
            // trigger from the same source overwrites the earlier entry in the SparseArray.
            boolean trackTimestamps = ((ServiceFactory) measurementHelper.service).config.isEnabled(null, MeasurementFlags.TRIGGER_URI_TRACKING);
            TriggerInfo triggerInfo = (TriggerInfo) callback2.info;
            String str = triggerInfo.uri;
            if (trackTimestamps) {
                SparseArray<Long> timestamps = measurementHelper.store().getTriggerTimestamps();
                timestamps.put(triggerInfo.source, triggerInfo.timestamp);
                // The whole array is written back so the store keeps the updated map.
                measurementHelper.store().saveTriggerTimestamps(timestamps);
                // The in-progress flag is cleared before registerNextTrigger runs, so the next
                // trigger is requested with no registration marked as running.
                measurementHelper.registrationInProgress = false;
                measurementHelper.registrationState = 1;
                measurementHelper.zzj().verbose.log("Successfully registered trigger URI", str);
                measurementHelper.registerNextTrigger();
                return;
            }
            // With tracking off, nothing is stored and registrationState is left as it was.
            measurementHelper.registrationInProgress = false;
            measurementHelper.registerNextTrigger();
            measurementHelper.zzj().verbose.log("registerTriggerAsync ran. uri", str);
        }

        @Override
        public final String toString() {
            // Links a single value holder after the builder's head, so the text is the class's
            // simple name plus the callback.
            ToStringBuilder.ValueHolder holder = new ToStringBuilder.ValueHolder();
            ToStringBuilder helper = new ToStringBuilder(TriggerRegistrationTask.class.getSimpleName());
            helper.holderTail.next = holder;
            helper.holderTail = holder;
            holder.value = this.callback;
            return helper.toString();
        }
    }
}
