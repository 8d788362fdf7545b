/*
 * Receives an ad unit together with an integer, such as a banner's index.
 */
package app.ads;

import adunit.AdUnit;

public interface AdResultListener {
    void onResult(AdUnit ad, int num);
}
