package app.ads2;

import app.billing.s0_2;
import app.billing.u0_2;

/**
 * Each interface method casts target to the type it expects, so one instance serves only the
 * callback it was built for.
 */
public final class AdLoadCallback implements f5.r_2, a5.q_2.a_2 {

    public final Object target;

    public AdLoadCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void b(f5.i_2 loadAdError) {
        BannerAdWrapper bannerAdWrapper = (BannerAdWrapper) target;
        final f5.u_2 responseInfo = bannerAdWrapper.adView.getResponseInfo();
        // A missing response info passes null instead of calling a().
        bannerAdWrapper.reportLoadError(loadAdError, bannerAdWrapper.adUnitId, responseInfo != null ? responseInfo.a() : null);
    }

    @Override
    public final void invoke(Object listener) {
        ((u0_2.b_2) listener).r(((s0_2) target).e);
    }
}
