/*
 * Decides from Build.MODEL whether interstitial and app-open ads are skipped, as the body of the
 * lazy that isInterstitialBypassed reads. If the "bypass_config" remote value is blank, it matches
 * the built-in interstitial list. Otherwise only the config's "bypass_interstitial_models" array
 * is checked, where "*" matches every device. Matching is a case-insensitive substring test, so
 * "ASUS_X00ID" matches "X00ID".
 */
package app.ads;

import android.os.Build;

import app.remoteconfig.RemoteConfigReader;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class InterstitialBypassCheck implements Function0 {
    @Override
    public final Object invoke() {
        String bypassConfig = RemoteConfigReader.getString("bypass_config");
        String deviceModel = Build.MODEL;
        if (deviceModel == null) return false;

        if (StringsKt.isBlank(bypassConfig)) {
            for (String bypassModel : BypassRules.interstitialBypassModels) {
                if (StringsKt.contains(deviceModel, bypassModel, true)) {
                    return true;
                }
            }
        } else {
            try {
                JSONObject remoteConfig = new JSONObject(bypassConfig);
                boolean skipLowEndDevices = remoteConfig.optBoolean("bypass_low_end_devices", true);
                JSONArray skipModels = remoteConfig.optJSONArray("bypass_interstitial_models");
                if (skipModels != null) {
                    int count = skipModels.length();
                    for (int i = 0; i < count; i++) {
                        String skipModel = skipModels.optString(i);
                        if (skipModel == null) continue;
                        // An empty pattern would be contained in every model name, so blank
                        // entries are passed over rather than tested.
                        if (StringsKt.isBlank(skipModel)) continue;
                        if (skipModel.equals("*")) return true;
                        if (StringsKt.contains(deviceModel, skipModel, true)) return true;
                    }
                }
            } catch (Throwable th) {
                kotlin.ResultKt.createFailure(th);
            }
        }
        return false;
    }
}
