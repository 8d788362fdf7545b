package app.calls.history

import android.os.Bundle

/** Collects the options a settings screen opens with. */
class NumIntentBuilder {
    val extras = Bundle()

    fun param(key: String, value: Int): NumIntentBuilder = apply { extras.putInt(key, value) }

    companion object {
        fun build() = NumIntentBuilder()
    }
}
