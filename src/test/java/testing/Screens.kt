package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (background work such as server calls may take a while). */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Texts of all TextViews under [view]. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Binds each row of the list's adapter and clicks the first whose texts contain [text]. */
fun RecyclerView.clickRowWith(text: String) {
    @Suppress("UNCHECKED_CAST")
    val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    for (position in 0 until adapter.itemCount) {
        val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        if (holder.itemView.texts().any { it.contains(text) }) {
            clickable(holder.itemView).performClick()
            return
        }
    }
    throw AssertionError("no row with \"$text\" in ${adapter.itemCount} rows")
}

private fun clickable(view: View): View =
    if (view.hasOnClickListeners() || view !is ViewGroup) view
    else (0 until view.childCount).map { clickable(view.getChildAt(it)) }.firstOrNull { it.hasOnClickListeners() } ?: view
