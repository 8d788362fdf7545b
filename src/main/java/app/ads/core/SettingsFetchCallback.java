/*
 * Handles the JSON reply of a settings fetch. On success it stores the appSettingsJson string
 * through the global settings provider and logs the fetch time under "cld_s". In every case it
 * records the success flag in the settings store and passes the store's settings to the listener.
 */
package app.ads.core;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.zzdqf;
import com.google.android.gms.internal.ads.zzffc;
import com.google.android.gms.internal.ads.zzffg;
import com.google.android.gms.internal.ads.zzffq;
import com.google.android.gms.internal.ads.zzfzw;
import com.google.android.gms.internal.ads.zzgap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback to perform additional operations after settings are returned to the client.
 */
public final class SettingsFetchCallback implements zzfzw {
    public final zzdqf logger;
    /**
     * May be null, in which case no timing is logged.
     */
    public final Long startTime;
    public final zzffq listener;
    public final zzffc settingsStore;

    public SettingsFetchCallback(
            TimingLogger timingLogger,
            Long startTime,
            zzdqf zzdqf,
            zzffq zzffq,
            zzffc zzffc) {
        this.startTime = startTime;
        this.logger = zzdqf;
        this.listener = zzffq;
        this.settingsStore = zzffc;
    }

    @Override
    public final Y6.f_2 zza(Object json) throws JSONException {
        JSONObject jSONObject = (JSONObject) json;
        // A missing or non-boolean key counts as a failure.
        boolean isSuccessful = jSONObject.optBoolean("isSuccessful", false);
        if (isSuccessful) {
            // Throws JSONException if the key is absent, which leaves zza before the store and
            // listener are updated.
            String appSettingsJson = jSONObject.getString("appSettingsJson");
            AppGlobals appGlobals = AppGlobals.INSTANCE;

            appGlobals.settingsProvider.zzi().zzs(appSettingsJson);

            if (this.startTime != null) {
                // For example, a start at 2000 ms and a reply at 2600 ms of elapsed realtime logs
                // 600.
                long elapsed = SystemClock.elapsedRealtime() - this.startTime;
                TimingLogger.logTiming(this.logger, "cld_s", elapsed);
            }
        }

        // This runs after the success branch, so the listener gets settings that already include
        // the latest flag, whether the fetch succeeded or failed.
        zzffc settingsStore = this.settingsStore;
        settingsStore.zzg(isSuccessful);
        zzffg settings = settingsStore.zzm();
        this.listener.zzc(settings);

        return zzgap.zzh(null);
    }
}
