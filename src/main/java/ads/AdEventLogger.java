package ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.synerix.talk.now.android.App;
import com.google.android.gms.internal.measurement.zzow;
import com.google.android.gms.internal.measurement.zzre;

import app.measurement2.Supplier;

import analytics.Analytics;

import prefs.PrefsProvider;

import app.logging.Logger2;
/**
 * type 1 makes zza return zzow.zza(), and any other value returns zzre.zza().
 */
public final class AdEventLogger implements Supplier {

    public static App.Holder appHolder;
    public final int type;

    public AdEventLogger(int i) {
        this.type = i;
    }

    public static Drawable getDrawable(Context context, int i) {
        return PrefsProvider.instance().getDrawable(context, i);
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
            if (Logger2.isLoggable(5)) {
                BundleParser.logBundle(bundle, "event=ad_about_to_show, bundle=", "EventAgent");
            }
            // The event is only sent once the app holder has been set.
            if (appHolder != null) {
                Analytics.logEvent(bundle, "ad_about_to_show");
            }
        }
    }

    @Override
    public Object zza() {
        switch (this.type) {
            case 1:
                return zzow.zza();
            default:
                return zzre.zza();
        }
    }
}
