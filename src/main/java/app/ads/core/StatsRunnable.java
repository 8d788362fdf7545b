/*
 * The mode set by the chosen constructor picks the task in run, and the two untyped fields are
 * cast back according to that mode.
 */
package app.ads.core;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.zzdqf;

import net.garrimex.core.net.http.GarriMexRequest;
import net.garrimex.ui.helper.MessageSyncHelper;
import net.garrimex.utils.DateFormatUtil;
import net.garrimex.utils.DeviceUuidFactory;
import net.garrimex.utils.SpUtil;

import org.json.JSONObject;

/**
 * Runs one of two tasks: logging the elapsed time since a start point,
 * or the daily GarriMex init report followed by a log message sync.
 */
public final class StatsRunnable implements Runnable {

    private static final String TIMING_ENTRY_LABEL = "cld_r";

    /**
     * 0 for the timing constructor, 1 for the init constructor; run treats any value other than 0
     * as the init task.
     */
    public final int mode;

    /**
     * Holds the zzdqf logger in mode 0 and the Context in mode 1; second holds the start time or
     * the init helper.
     */
    public final Object first;
    public final Object second;

    public StatsRunnable(TimingLogger timingLogger, zzdqf zzdqf, Long startTime) {
        this.mode = 0;
        this.first = zzdqf;
        this.second = startTime;
    }

    public StatsRunnable(net.garrimex.init.b_2 initHelper, Context context) {
        this.mode = 1;
        this.second = initHelper;
        this.first = context;
    }

    @Override
    public final void run() {

        switch (mode) {
            case 0:
                zzdqf zzdqf = (zzdqf) this.first;
                // Unboxing requires a non-null start time; a null value throws here.
                long startTime = (Long) this.second;

                // For example, a start at 1000 ms and a run at 4500 ms logs 3500 under "cld_r".
                long elapsed = SystemClock.elapsedRealtime() - startTime;
                TimingLogger.logTiming(zzdqf, TIMING_ENTRY_LABEL, elapsed);
                break;

            default:
                Context mContext = (Context) this.first;
                net.garrimex.init.b_2 initHelper = (net.garrimex.init.b_2) this.second;
                // The init report is posted only when the stored "sp_log_dau_time" timestamp is
                // not today.
                if (!DateFormatUtil.isToday(SpUtil.getInstance().getLong("sp_log_dau_time"))) {
                    try {
                        JSONObject jsonBody = new JSONObject();
                        jsonBody.put("deviceid", DeviceUuidFactory.id(mContext));
                        GarriMexRequest.getInstance().requestPostByJson("/elva/api/v5.0/initset", jsonBody, new net.garrimex.init.a_2());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs on every init-mode call, whether or not the report was sent.
                initHelper.c(true);
                MessageSyncHelper.syncLogMessage();
                break;
        }
    }
}
