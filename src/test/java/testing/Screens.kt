package testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Small helpers the screen tests share. */
object Screens {
    fun signIn(user: String = "alice") {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(user, null))
    }

    /**
     * Runs the main looper, its clock moving 50 ms a step so delayed work comes due, until done
     * holds (background server calls finish on their own).
     */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Every text the screen shows. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView && view.isShown) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}
