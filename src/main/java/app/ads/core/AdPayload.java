/*
 * Holds a zzcbi renderer and a zzcad loader together as two final fields set once in the
 * constructor.
 */
package app.ads.core;

import com.google.android.gms.internal.ads.zzcad;
import com.google.android.gms.internal.ads.zzcbi;

public final class AdPayload {
    public final zzcbi renderer;
    public final zzcad loader;

    public AdPayload(zzcbi zzcbi, zzcad zzcad) {
        this.renderer = zzcbi;
        this.loader = zzcad;
    }
}
