/*
 * Wraps an Android Service so that its logger can be fetched from the shared ServiceFactory for
 * that service's context.
 */
package app.measurement2;

import android.app.Service;
import android.content.Context;

public final class AppServiceHelper<T extends Context & MeasurementServiceHost> {
    public final Service service;

    public AppServiceHelper(Service service) {
        this.service = service;
    }

    public final Logger2 getLogger() {
        Context context = service;
        // Both extra arguments are null, and the logger is checked before it is returned.
        ServiceFactory factory = ServiceFactory.getInstance(context, null, null);
        Logger2 logger = factory.logger;
        ServiceFactory.checkInitialized(logger);
        return logger;
    }
}
