/*
 * Turns one JSON ad entry into a full-screen ad object, or returns null when no ad should be
 * shown. The entry's "type" picks the wrapper class and its "id" is passed to that wrapper. Both
 * supported types first ask BypassRules, and that answer is computed once per process. A device
 * model on the interstitial bypass list therefore gets neither an interstitial nor an app-open ad.
 * The static maps and last-ad strings are process-wide state kept alongside the factory.
 */
package app.ads;

import android.content.Context;

import app.ads2.AdWrapper;
import app.ads2.AppOpenAdManager;
import app.ads2.FullScreenAdWrapper;
import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class AdFactory {
    public static final List<String> testDeviceIds = CollectionsKt.listOf(new String[]{"B3EEABB8EE11C2BE770B684D95219ECB", "6EB033DF01785B05E6989F5C8EE88145", "D706ECC87C30122308710BADD83A1B55", "13317EE56243478CBCBB4034D1A1DCC3", "A58C5B848140C49AAA7B673C76527212", "B585ACEF02619BD8C84500B36536FFEF", "C744967662B57BD517CE56986AADE416", "3003E688A399AAAF201FC98616A678BC", "957F573F83A04D5048D46E54654351BB", "F8512E15BFB4F850804EEA1E3465B36B", "ED22F549549F3AF29CCB99EAB0794B38", "02F22E2A0FD3A4B543D2644FE72C962B", "DDC9820B1316AC3DCA76F19E6C29A1D6", "A396A4FE8F6ECB07BDE8CB1D05B208A4", "D949B739B10912C0ED9ED34674185AC5", "D5A1CA2EFF520B4DCD625D2CD9A781EB", "C2B5045199DEE4D6C4C33B64CB9D74EE", "1E52857C397AC767192B9EAAE177D0DE", "720121A7E8BDAF1C8C75BF962B4C8082", "9CA4E09E4F2983173E9DC91FC739FCBE", "8A3A625958C220E6FA78E2F507A4DFF8", "5ED746037FB9540F5B932F3E2C424162", "2C24768843C572ED8431C30DE59B82E2"});
    public static final LinkedHashMap interstitialAds = new LinkedHashMap<>();
    public static final LinkedHashMap nativeAds = new LinkedHashMap<>();
    public static String lastAdType = "";
    public static String lastAdId = "";

    public static AdWrapper createAd(Context context, JSONObject ad) {
        JSONObject config = ad;
        String type = config.optString("type");
        String adId = config.optString("id");
        // optString yields an empty string for a missing key, so the blank test rejects absent and
        // whitespace-only values alike. It also ensures the switch below never receives null.
        if (type == null || StringsKt.isBlank(type) || adId == null || StringsKt.isBlank(adId)) {
            return null;
        }
        switch (type) {
            case "interstitial_admob":
                BypassRules bypassRules = BypassRules.instance;
                bypassRules.getClass();
                if (BypassRules.isInterstitialBypassed()) {
                    return null;
                }
                return new FullScreenAdWrapper(context, adId);
            // App-open ads reuse the interstitial bypass decision, because there is no separate
            // app-open model list.
            case "open_admob":
                BypassRules bypassRules2 = BypassRules.instance;
                bypassRules2.getClass();
                if (BypassRules.isInterstitialBypassed()) {
                    return null;
                }
                return new AppOpenAdManager(context, adId);
        }
        return null;
    }
}
