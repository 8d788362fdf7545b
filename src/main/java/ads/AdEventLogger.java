package ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.content.res.AppCompatResources;

import com.synerix.talk.now.android.App;

import analytics.Analytics;

import app.logging.Logger2;
import router.ActivityRouter;

public final class AdEventLogger {

    public static App.Holder appHolder;
    /**
     * Set with appHolder once the app has started: until then the ad wrappers only log their
     * events locally and send none.
     */
    public static App.Holder adListener;
    public static App.Holder analytics;

    public static Drawable getDrawable(Context context, int i) {
        return AppCompatResources.getDrawable(context, i);
    }

    /**
     * With a null context nothing is logged or sent.
     */
    public static void logAdAboutToShow(Context context, String str, int i, boolean z) {
        Bundle bundle = new Bundle();
        bundle.putString("unit_id", str);
        bundle.putBoolean("impression", z);
        bundle.putInt("code", i);
        if (context != null) {
            // Local logging depends only on isLoggable(5), not on whether the event is sent.
            if (ActivityRouter.isLoggable(5)) {
                BundleParser.logBundle(bundle, "event=ad_about_to_show, bundle=", "EventAgent");
            }
            // The event is only sent once the app holder has been set.
            if (appHolder != null) {
                Analytics.logEvent(bundle, "ad_about_to_show");
            }
        }
    }
}
