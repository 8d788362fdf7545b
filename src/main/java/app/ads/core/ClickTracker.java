/*
 * Decides whether a navigation should fire click tracking and whether navigation may proceed.
 * Tracking goes through the web view when one is present; otherwise each URL template in urlConfig
 * gets the encoded navigation URL and is sent through a UrlSender.
 */
package app.ads.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbtl;
import com.google.android.gms.internal.ads.zzbwn;

import java.util.Collections;
import java.util.List;

import app.ads.util.UrlSender;
import app.ads.util.UrlSenderHelper;

public final class ClickTracker {
    public final Context context;
    public final zzbwn webView;
    public final zzbtl urlConfig;
    public boolean loaded;

    public ClickTracker(Context context, zzbwn zzbwn) {
        this.context = context;
        this.webView = zzbwn;
        this.urlConfig = new zzbtl(false, Collections.EMPTY_LIST);
    }

    public final void fireClickTracking(String navigationUrl) {
        zzbwn zzbwn = this.webView;
        zzbtl zzbtl = this.urlConfig;

        // Tracking runs only when the web view's zza().zzf is set or urlConfig.zza is true;
        // otherwise the call does nothing.
        if (((zzbwn != null) && zzbwn.zza().zzf) || zzbtl.zza) {
            if (navigationUrl == null) {
                navigationUrl = "";
            }

            // A present web view takes precedence, so the URL list is used only when webView is
            // null.
            if (zzbwn != null) {
                zzbwn.zze(navigationUrl, null, 3);
            } else if (zzbtl.zza) {
                List<String> list = zzbtl.zzb;
                if (list != null) {
                    for (String str2 : list) {
                        // Empty or null templates are skipped rather than sent.
                        if (!TextUtils.isEmpty(str2)) {
                            // For example, "x?u={NAVIGATION_URL}" with navigation URL "a b"
                            // becomes "x?u=a%20b".
                            String source = str2.replace("{NAVIGATION_URL}", Uri.encode(navigationUrl));
                            UrlSenderHelper helper = AppGlobals.INSTANCE.urlSenderHelper;
                            new UrlSender(context, "", source, null).zzb();
                        }
                    }
                }
            }
        }
    }

    public final boolean canNavigate() {
        zzbwn zzbwn = this.webView;
        zzbtl zzbtl = this.urlConfig;
        // True when neither tracking gate is active, or when loaded has been set, regardless of
        // the gates.
        return (((zzbwn == null) || !zzbwn.zza().zzf) && !zzbtl.zza) || loaded;
    }
}
