package widget

import android.widget.TextView

/**
 * Replaces the text paint's flags with [flags], then sets anti-aliasing from [isEnable].
 */
fun TextView.applyPaintFlags(flags: Int, isEnable: Boolean) {
    paint.flags = flags
    paint.isAntiAlias = isEnable
}
