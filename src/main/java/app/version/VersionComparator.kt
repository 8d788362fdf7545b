package app.version

/**
 * Compares dotted version names part by part as numbers ("1.9.0" < "1.20.0"); a missing part
 * counts as 0 and a part that is no number as 0.
 */
object VersionComparator {
    fun compare(first: String, second: String): Int {
        val a = first.split(".")
        val b = second.split(".")
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val y = b.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }
}
