// Part of the Google Mobile Ads stand-in (Google Mobile Ads is not served by Maven Central here).
// Shared state of the stand-in's full-screen ads, which exist only when a test set
// MobileAds.testAdsFill: showing one runs the show, impression and dismiss callbacks in order.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /** Loads an ad of one format: a no-fill error unless a test set MobileAds.testAdsFill. */
    protected static <T> void loadInto(AdLoadCallback<T> callback, java.util.function.Supplier<T> fill) {
        MobileAds.answerLoad(callback, fill);
    }

    /** Runs the show; rewardStep runs between the impression and the dismissal. */
    protected void present(Activity activity, Runnable rewardStep) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (shown || activity == null) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(shown ? 1 : 0,
                        shown ? "The ad has already been shown." : "The activity is null.", "com.google.android.gms.ads"));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(new AdValue(AdValue.PrecisionType.UNKNOWN, "USD", 0L));
        }
        if (rewardStep != null) {
            rewardStep.run();
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
