/*
 * Applies default event parameters in one of two ways chosen by taskType. Type 0 saves or deletes
 * them in the runtime's event sink for an app id, and type 1 forwards them to the connected remote
 * service. Only the type-1 constructor fills the fields; the no-argument constructor leaves them
 * null.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.RemoteException;

public final class TaskRunnable implements Runnable {
    public final int taskType;
    /**
     * For type 0, the caller must set target to a ServiceImpl, params to a non-null Bundle and
     * payload to the app id String before run, matching the casts below.
     */
    public Object target;
    public Bundle params;
    public Object payload;

    public TaskRunnable() {
        this.taskType = 0;
    }

    public TaskRunnable(ServiceConnection absListView, AppInfo appInfo, Bundle bundle) {
        this.taskType = 1;
        this.target = appInfo;
        this.params = bundle;
        this.payload = absListView;
    }

    public final void run() {
        switch (this.taskType) {
            case 0:
                {
                    ServiceImpl svc = (ServiceImpl)this.target;
                    MeasurementRuntime runtime = svc.runtime;
                    boolean b0 = runtime.getConfig().isEnabled(null, HistoryFragment.DEFAULT_PARAMS_CLEAR_ENABLED);
                    boolean b = runtime.getConfig().isEnabled(null, HistoryFragment.DEFAULT_PARAMS_DELETE_ENABLED);
                    Bundle defaultEventParameters = params;
                    String str = (String)this.payload;
                    // an empty bundle removes the stored parameters only when both flags are on
                    if(defaultEventParameters.isEmpty() && b0 && b) {
                        EventSink sink2 = runtime.eventSink;
                        MeasurementRuntime.checkInitialized(sink2);
                        sink2.deleteDefaultEventParameters(str);
                    } else {
                        // This branch is reached for any non-empty bundle, or for an empty one
                        // when either flag is off; for example, an empty bundle with only the
                        // clear flag on is saved as empty parameters.
                        EventSink sink = runtime.eventSink;
                        MeasurementRuntime.checkInitialized(sink);
                        sink.saveDefaultEventParameters(str, defaultEventParameters);
                    }
                    break;
                }
            default:
                {
                    AppInfo info = (AppInfo)this.target;
                    ServiceConnection absListView = (ServiceConnection)this.payload;
                    MeasurementServiceInterface configManager = absListView.remoteService;
                    // A null remote service or a RemoteException is only logged, and the
                    // parameters are not retried.
                    if(configManager == null) {
                        absListView.zzj().error.log("Failed to send default event parameters to service");
                    } else {
                        try {
                            configManager.setDefaultEventParameters(params, info);
                        } catch(RemoteException e) {
                            absListView.zzj().error.log("Failed to send default event parameters to service", e);
                        }
                    }
                    break;
                }
        }
    }
}
