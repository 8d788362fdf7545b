/*
 * Decodes the same fixed drawable resource as a Bitmap, but through the resources of the service
 * it was built with rather than the application context.
 */
package app.firebase;

import android.graphics.BitmapFactory;

import kotlin.jvm.functions.Function0;

import com.synerix.talk.now.android.service.VidmaNotificationsService;

public final class ServiceNotificationIconLoader implements Function0 {
    public final VidmaNotificationsService service;

    @Override
    public final Object invoke() {
        return BitmapFactory.decodeResource(service.getResources(), 2131165916);
    }

    public ServiceNotificationIconLoader(VidmaNotificationsService service) {
        this.service = service;
    }
}
