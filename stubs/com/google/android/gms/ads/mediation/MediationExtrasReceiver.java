// Stand-in for com.google.android.gms.ads.mediation.MediationExtrasReceiver (Google Mobile Ads is not served by Maven Central here).
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
