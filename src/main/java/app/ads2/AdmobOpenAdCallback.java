/*
 * Handles the full-screen lifecycle of an app-open ad held by an AppOpenAdManager. Dismissal and
 * show failure both clear the manager's ad and showing flag, reset its listener, log a close or
 * failure event, then call fetchAd. A successful show only sets the showing flag and logs an
 * impression. Every event uses the manager's shared eventBundle and reaches Analytics only when
 * the manager has a context and AdEventLogger.adListener is set.
 */
package app.ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.os.Bundle;
import android.util.Log;

import ads.AdEventLogger;
import ads.BundleParser;
import analytics.Analytics;
import app.ads3.AdListener;
import app.logging.Logger2;
public final class AdmobOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenAdManager adHolder;

    public AdmobOpenAdCallback(AppOpenAdManager adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        if (Logger2.isLoggable(3)) {
            Log.d("AdmobOpenAd", "onAdDismissedFullScreenContent");
        }
        AppOpenAdManager adManager = adHolder;
        // The ad and the flag are cleared before fetchAd runs at the end, so the manager does not
        // still hold the dismissed ad while a new one is requested.
        adManager.ad = null;
        adManager.isShowing = false;
        AdListener adListener = adManager.adListener;
        if (adListener != null) {
            adListener.reset();
        }
        Bundle eventBundle = adManager.eventBundle;
        if (adManager.context != null) {
            if (Logger2.isLoggable(5)) {
                BundleParser.logWarning(eventBundle, "event=ad_close_c, bundle=", "EventAgent");
            }
            if (AdEventLogger.adListener != null) {
                Analytics.logEvent(eventBundle, "ad_close_c");
            }
        }
        adManager.fetchAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        if (Logger2.isLoggable(3)) {
            Log.d("AdmobOpenAd", "onAdFailedToShowFullScreenContent.adError: " + adError);
        }
        AppOpenAdManager adManager = adHolder;
        // A failed show gets the same teardown as a dismissal, and it also ends with fetchAd.
        adManager.ad = null;
        adManager.isShowing = false;
        AdListener adListener = adManager.adListener;
        if (adListener != null) {
            adListener.reset();
        }
        Bundle eventBundle = adManager.eventBundle;
        if (adManager.context != null) {
            if (Logger2.isLoggable(5)) {
                BundleParser.logWarning(eventBundle, "event=ad_failed_to_show, bundle=", "EventAgent");
            }
            if (AdEventLogger.adListener != null) {
                Analytics.logEvent(eventBundle, "ad_failed_to_show");
            }
        }
        adManager.fetchAd();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        if (Logger2.isLoggable(3)) {
            Log.d("AdmobOpenAd", "onAdShowedFullScreenContent");
        }
        AppOpenAdManager adManager = adHolder;
        // Nothing is cleared or fetched here; the ad stays held until it is dismissed or fails to
        // show.
        adManager.isShowing = true;
        Bundle eventBundle = adManager.eventBundle;
        if (adManager.context != null) {
            if (Logger2.isLoggable(5)) {
                BundleParser.logWarning(eventBundle, "event=ad_impression_c, bundle=", "EventAgent");
            }
            if (AdEventLogger.adListener != null) {
                Analytics.logEvent(eventBundle, "ad_impression_c");
            }
        }
    }
}
