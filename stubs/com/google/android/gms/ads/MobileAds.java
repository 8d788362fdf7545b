// Stand-in for com.google.android.gms.ads. MobileAds (Google Mobile Ads is not served by Maven Central here).
// Initialising completes at once with no mediation adapters. Every ad load ends in a no-fill
// error unless a test sets testAdsFill; no main code sets it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    /** Test-only: when true, ad loads fill with a local test ad instead of failing with no fill. */
    public static volatile boolean testAdsFill;
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus(Collections.emptyMap());
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    public static synchronized void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static synchronized RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /** Answers a load on the main thread: a no-fill error, or the ad made by fill when a test set testAdsFill. */
    static <T> void answerLoad(AdLoadCallback<T> callback, java.util.function.Supplier<T> fill) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (testAdsFill) {
                callback.onAdLoaded(fill.get());
            } else {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }
}
