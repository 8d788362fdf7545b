package app.ads3

import app.measurement2.Supplier
import com.google.android.gms.internal.measurement.zzow

class AdListener() : Supplier {

    /**
     * Supplies whatever zzow.zzap returns; the other members do nothing.
     */
    override fun zza(): Any {
        return zzow.zzap()
    }

    fun onAdLoaded(ad: AdUnit) {

    }

    fun release() {

    }

    fun reset() {

    }

    constructor(i: Int) : this()

}
