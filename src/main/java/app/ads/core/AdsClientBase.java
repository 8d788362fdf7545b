/*
 * Abstract base that forwards its constructor arguments to the b_2 superclass, so subclasses only
 * need to supply the looper, id and listeners.
 */
package app.ads.core;

import android.content.Context;
import android.os.Looper;

public abstract class AdsClientBase extends com.google.android.gms.common.internal.b_2 {

    public AdsClientBase(Context appContext, Looper looper, int callbacksProviderId,
                         com.google.android.gms.common.internal.b_2.a_2 callbacksProvider,
                         com.google.android.gms.common.internal.b_2.b_3 opFailedListener, String clientSettings) {
        // The last superclass argument is null whatever clientSettings holds.
        super(appContext, looper, callbacksProviderId, callbacksProvider, opFailedListener, null);
    }
}
