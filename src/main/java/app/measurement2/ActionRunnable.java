/*
 * Runs one of three jobs chosen by the kind code: 0 drains upload batches through the measurement
 * runtime, 1 sends an analytics reset to the connected remote service, and any other kind checks
 * an ad task request against the global task policy. That last job then either reports the request
 * as skipped or hands it to an executor.
 */
package app.measurement2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzgba;

import app.ads.core.AppGlobals;

public final class ActionRunnable implements Runnable {
    /**
     * Set from the token by the three-argument constructor, which should get 0 or 1; the
     * two-argument constructor always uses 2.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * The Object argument goes to secondary and must be a ServiceImpl for kind 0 or a
     * ServiceConnection for kind 1, matching the casts in run.
     */
    public ActionRunnable(Object appInfo, AppInfo serviceConnection, int token) {
        this.kind = token;
        this.primary = serviceConnection;
        this.secondary = appInfo;
    }

    public ActionRunnable(adtasks.AdTaskRequest context, zzgba printer) {
        this.kind = 2;
        this.primary = context;
        this.secondary = printer;
    }

    public final void run() {
        switch(this.kind) {
            case 0:
                {
                    ServiceImpl svc = (ServiceImpl)this.secondary;
                    svc.runtime.verifyInitialized();
                    MeasurementRuntime runtime = svc.runtime;
                    runtime.zzl().checkOnWorkerThread();
                    runtime.verifyStarted();
                    AppInfo appInfo = (AppInfo)this.primary;
                    com.google.android.gms.common.internal.p_2.i(appInfo);
                    String pkg = appInfo.packageName;
                    com.google.android.gms.common.internal.p_2.e(pkg);
                    // Without batched upload nothing runs. Otherwise time-based mode passes an age
                    // cutoff and no package, and the other mode passes a zero cutoff and this
                    // package.
                    if(runtime.getConfig().isEnabled(null, HistoryFragment.BATCHED_UPLOAD_ENABLED)) {
                        boolean b = runtime.getConfig().isEnabled(null, HistoryFragment.TIME_BASED_UPLOAD_ENABLED);
                        int number = 0;
                        if(!b) {
                            runtime.getConfig();
                            long maxRows = HistoryFragment.MAX_UPLOAD_ROUNDS.get(null).intValue();
                            // Stops at the round limit or at the first false from
                            // processUploadBatch: a limit of 3 with every call returning true
                            // makes exactly 3 calls.
                            while(number < maxRows && runtime.processUploadBatch(0, pkg)) {
                                ++number;
                            }
                        } else {
                            ((clock.WallClock)runtime.zzb()).getClass();
                            long rightNow = System.currentTimeMillis();
                            int number2 = runtime.getConfig().getInt(null, HistoryFragment.MAX_TIMED_UPLOAD_ROUNDS);
                            runtime.getConfig();
                            // At now = 100000 and a maximum age of 60000, the cutoff passed is
                            // 40000.
                            long maxAge = rightNow - HistoryFragment.UPLOAD_MAX_AGE.get(null).longValue();
                            while(number < number2 && runtime.processUploadBatch(maxAge, null)) {
                                ++number;
                            }
                        }
                        if(runtime.getConfig().isEnabled(null, HistoryFragment.UPLOAD_FOLLOW_UP_ENABLED)) {
                            runtime.scheduleUploads();
                        }
                    }
                    return;
                }
            case 1:
                {
                    AppInfo appInfo4 = (AppInfo)this.primary;
                    ServiceConnection absListView2 = (ServiceConnection)this.secondary;
                    MeasurementServiceInterface configManager2 = absListView2.remoteService;
                    if(configManager2 == null) {
                        absListView2.zzj().error.log("Failed to send consent settings to service");
                    } else {
                        try {
                            configManager2.resetAnalytics(appInfo4);
                            // Marked active only after the remote call returns without a
                            // RemoteException; a null service is only logged.
                            absListView2.markActive();
                        } catch(RemoteException e2) {
                            absListView2.zzj().error.log("Failed to send consent settings to the service", e2);
                        }
                    }
                    return;
                }
            default: {
                AppGlobals globals = AppGlobals.instance;
                adtasks.AdTaskPolicy acl = globals.taskPolicy;
                adtasks.AdTaskRequest s2 = (adtasks.AdTaskRequest) this.primary;
                // A refusal goes back to the same policy with the same three values. An allowed
                // request is wrapped and passed to the execute method of the second constructor
                // argument.
                boolean b12 = acl.shouldRun(s2.context, s2.primaryKey, s2.secondaryKey);
                if(!b12) {
                    globals.taskPolicy.handleSkipped(s2.context, s2.primaryKey, s2.secondaryKey);
                } else {
                    adtasks.AdTaskRunnable permCheck = new adtasks.AdTaskRunnable(s2);
                    zzgba printer2 = (zzgba) this.secondary;
                    printer2.execute(permCheck);
                }
            }
        }
    }
}
