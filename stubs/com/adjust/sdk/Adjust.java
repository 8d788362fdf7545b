// Stand-in for com.adjust.sdk.Adjust (Adjust is not served by Maven Central here). Tracked events
// go to the log (tag "Adjust").
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    public static void trackEvent(AdjustEvent event) {
        Log.d("Adjust", "event " + event.getEventToken());
    }
}
