package app.ads;

import android.os.Build;

import app.callback.Callback;
import app.remoteconfig.RemoteConfigReader;
import app.text.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NativeBypassCheck implements Callback {
    @Override
    public final Object invoke() {
        String bypassConfig = RemoteConfigReader.getString("bypass_config");
        String deviceModel = Build.MODEL;
        if (deviceModel == null) return false;

        if (StringUtils.isBlank(bypassConfig)) {
            for (String bypassModel : BypassRules.nativeBypassModels) {
                if (StringUtils.contains(deviceModel, bypassModel, true)) {
                    return true;
                }
            }
        } else {
            try {
                JSONObject remoteConfig = new JSONObject(bypassConfig);
                boolean skipLowEndDevices = remoteConfig.optBoolean("bypass_low_end_devices", true);
                JSONArray skipModels = remoteConfig.optJSONArray("bypass_native_ad_models");
                if (skipModels != null) {
                    int count = skipModels.length();
                    for (int i = 0; i < count; i++) {
                        String skipModel = skipModels.optString(i);
                        if (skipModel == null) continue;
                        if (StringUtils.isBlank(skipModel)) continue;
                        if (skipModel.equals("*")) return true;
                        if (StringUtils.contains(deviceModel, skipModel, true)) return true;
                    }
                }
            } catch (Throwable th) {
                p9.h_2.a(th);
            }
        }
        return false;
    }
}
