package rating

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/** Lets a rating prompt's window draw behind the system bars (API 34 and later). */
object EdgeToEdgeHelper {
    fun enable(activity: ComponentActivity) {
        activity.enableEdgeToEdge()
    }
}
