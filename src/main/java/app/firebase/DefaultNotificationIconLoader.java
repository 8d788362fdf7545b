/*
 * Lazily decodes a fixed drawable resource into a Bitmap through the application-wide context,
 * returning it each time the function is invoked.
 */
package app.firebase;

import android.graphics.BitmapFactory;

import kotlin.jvm.functions.Function0;
import app.context.AppContextProvider;

public final class DefaultNotificationIconLoader implements Function0 {
    @Override
    public final Object invoke() {
        return BitmapFactory.decodeResource(AppContextProvider.getContext().getResources(), 2131165916);
    }
}
