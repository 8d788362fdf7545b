// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads is not served by Maven Central here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
