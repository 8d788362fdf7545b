package app.ads2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import app.billing.s0_2;
import app.billing.u0_2;

/**
 * Each interface method casts target to the type it expects, so one instance serves only the
 * callback it was built for.
 */
public final class AdLoadCallback implements OnPaidEventListener, a5.q_2.a_2 {

    public final Object target;

    public AdLoadCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        BannerAdWrapper bannerAdWrapper = (BannerAdWrapper) target;
        final ResponseInfo responseInfo = bannerAdWrapper.adView.getResponseInfo();
        // A missing response info passes null instead of calling a().
        bannerAdWrapper.reportAdValue(adValue, bannerAdWrapper.adUnitId, responseInfo != null ? responseInfo.getResponseId() : null);
    }

    @Override
    public final void invoke(Object listener) {
        ((u0_2.b_2) listener).r(((s0_2) target).e);
    }
}
