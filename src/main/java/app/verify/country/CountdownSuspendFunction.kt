/*
 * Updates a card's remaining-time label once per second until the item's expiry passes, then asks
 * the adapter to rebind that row.
 */
package app.verify.country

import androidx.recyclerview.widget.RecyclerView
import app.contacts.TNNumber
import app.databinding.GridBaseBinding
import app.format.FormatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.countdown(remaining: Ref.LongRef, item: TNNumber, holder: RecyclerView.ViewHolder, host: CountryOtpAdapter, binding: GridBaseBinding) {
    while (isActive && remaining.element > 0) {
        delay((1000L))
        // The remaining time is recomputed from the wall clock on every tick rather than
        // decremented, so an expiry 3.5 s away shows 2.5 s after the first tick.
        remaining.element = item.expiredTimestamp - System.currentTimeMillis()
        if (remaining.element <= 0L){
            // A position of -1 means the holder is not laid out, so nothing is notified.
            if (holder.layoutPosition != -1) {
                host.notifyItemChanged(holder.layoutPosition)
            }
            return
        }
        remaining.element = maxOf(remaining.element, 0L)
        binding.text3.text = FormatUtils.formatDuration(remaining.element)
    }
}
