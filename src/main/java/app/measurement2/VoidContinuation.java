/*
 * Supplies fixed answers for three callback interfaces: lookup always yields null, then ignores
 * its input and returns a completed task holding true, and zza returns zzpd.zzd(). checkNotNull is
 * a static guard that throws with the given message.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.zzpd;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class VoidContinuation implements StringLookup, Supplier, SuccessContinuation {
    public static void checkNotNull(Object object, String errorMessage) {
        if(object == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    @Override
    public String lookup(String key, String fallback) { return null; }

    @Override
    public final Task then(Object data) {
        final Void result = (Void) data;
        return Tasks.forResult(true);
    }

    @Override
    public final Object zza() {
        return zzpd.zzd();
    }
}
