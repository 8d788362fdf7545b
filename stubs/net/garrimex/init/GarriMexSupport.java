// Stand-in for net.garrimex.init.GarriMexSupport, the facade of the support SDK (not served by
// Maven Central here; its UI pieces under src/main/java/net/garrimex stay out of the build). The
// stand-in has no support screen: show logs the entrance it was asked for and clears the
// unread count; the user info lasts until logout.
package net.garrimex.init;

import android.util.Log;

import net.garrimex.config.UserConfig;

public class GarriMexSupport {
    private static UserConfig userConfig;
    private static int unreadMessageCount;

    public static synchronized void show(String entranceCode) {
        unreadMessageCount = 0;
        Log.i("GarriMexSupport", "support entrance " + entranceCode + " for "
                + (userConfig != null ? userConfig.getUserName() : "anonymous"));
    }

    public static synchronized boolean isGarriMexShowing() {
        return false;
    }

    public static synchronized int fetchUnreadMessageCount() {
        return unreadMessageCount;
    }

    public static synchronized void updateUserInfo(UserConfig config) {
        userConfig = config;
    }

    public static synchronized void logout() {
        userConfig = null;
        unreadMessageCount = 0;
    }
}
