/*
 * Forwards AdMob paid-event revenue for a banner. The target is cast to BannerAdWrapper, and
 * reportAdValue receives the ad value, the ad unit id and the response id, which is null when the
 * view has no response info.
 */
package app.ads2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public final class AdLoadCallback implements OnPaidEventListener {

    public final Object target;

    public AdLoadCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        BannerAdWrapper bannerAdWrapper = (BannerAdWrapper) target;
        final ResponseInfo responseInfo = bannerAdWrapper.adView.getResponseInfo();
        bannerAdWrapper.reportAdValue(adValue, bannerAdWrapper.adUnitId, responseInfo != null ? responseInfo.getResponseId() : null);
    }
}
