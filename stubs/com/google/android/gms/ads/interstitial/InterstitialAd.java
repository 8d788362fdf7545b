// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads is not served by Maven Central here).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        loadInto(callback, InterstitialAd::new);
    }

    public void show(Activity activity) {
        present(activity, null);
    }
}
