/*
 * Builds a request from the owner's ad ID and this task's testMode flag, then hands it, with an
 * application context, to zzatu.zza and calls zzp on the result. Only a NullPointerException is
 * caught; it is reported to the owner's errorReporter under code 2027 together with the
 * milliseconds elapsed since run started.
 */
package app.ads.core;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaqh;
import com.google.android.gms.internal.ads.zzaqj;
import com.google.android.gms.internal.ads.zzatu;

import app.ads.client.AdIdInfo;

public final class AdInfoTask implements Runnable {

    public final AdRequestContext owner;
    public final boolean testMode;

    public AdInfoTask(AdRequestContext owner, boolean testMode) {
        this.owner = owner;
        this.testMode = testMode;
    }

    @Override
    public final void run() {
        AdRequestContext owner = this.owner;
        boolean lat = this.testMode;

        // The start time is taken before the try block so the catch can report how long the work
        // ran before it failed.
        final long startTime = System.currentTimeMillis();
        try {
            Context context = owner.context;
            AdIdInfo adID = owner.adIdInfo;
            boolean flag = owner.flag;

            zzaqh builder = zzaqj.zza();
            builder.zza(lat);
            builder.zzb(adID.id);

            zzaqj zzaqj = (zzaqj) builder.zzbn();
            // A context may return null here, so the given context itself is used instead.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }

            final zzatu instance = zzatu.zza(applicationContext, zzaqj, flag);
            instance.zzp();
        } catch (NullPointerException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            owner.errorReporter.zzc(2027, elapsed, e);
        }
    }
}
