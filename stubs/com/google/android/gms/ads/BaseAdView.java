// Stand-in for com.google.android.gms.ads.BaseAdView (Google Mobile Ads is not served by Maven Central here).
// A banner loads like the full-screen formats: a no-fill error unless a test set
// MobileAds.testAdsFill; a filled banner shows a plain test view.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean loading;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        if (destroyed) {
            return;
        }
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            AdListener listener = adListener;
            if (destroyed) {
                return;
            }
            if (MobileAds.testAdsFill) {
                responseInfo = new ResponseInfo();
                removeAllViews();
                TextView label = new TextView(getContext());
                label.setText("Test ad");
                label.setGravity(Gravity.CENTER);
                label.setBackgroundColor(Color.LTGRAY);
                label.setTextColor(Color.BLACK);
                addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (listener != null) {
                    listener.onAdLoaded();
                    listener.onAdImpression();
                }
                if (onPaidEventListener != null) {
                    onPaidEventListener.onPaidEvent(new AdValue(AdValue.PrecisionType.UNKNOWN, "USD", 0L));
                }
            } else if (listener != null) {
                listener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
