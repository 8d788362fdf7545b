package app.measurement2

import app.billing.BillingCallback
import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.measurement.zzpv

class BillingResultHandler(val kind: Int) : Supplier<Any> {
    fun onBillingResult(billingResult: BillingResult, listener: BillingCallback?) {
        val code = billingResult.responseCode
    }

    /**
     * Only kind 0 selects zzpu.zzb(); every other value, negatives included, selects zzpv.zzb().
     */
    override fun get(): Any = when (kind) {
        0 -> zzpu.zzb()
        else -> zzpv.zzb()
    }
}
