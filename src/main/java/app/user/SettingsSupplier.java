/*
 * Supplies one of two values selected by the type code. 0 yields the path of a "settings" entry
 * inside the app's files directory. Any other code yields a new empty concurrent set.
 */
package app.user;

import app.context.AppContextProvider;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class SettingsSupplier implements Function0 {

    public SettingsSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return AppContextProvider.getContext().getFilesDir().getAbsolutePath() + "/settings";
            default:
                // Each call creates a new set, so callers must keep the one they receive.
                return ConcurrentHashMap.newKeySet();
        }
    }

    public final int type;
}
