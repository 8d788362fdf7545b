package app.ads;

import app.ads.model.AdUnit;

public interface AdResultListener {
    void onResult(AdUnit ad, int num);
}
