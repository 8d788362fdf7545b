package testing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import java.time.Duration
import org.robolectric.RuntimeEnvironment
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

/** The row's holder once the list has laid it out (laid out here if no frame has run yet). */
@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.holderAt(position: Int): T {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    if (findViewHolderForAdapterPosition(position) == null) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }
    return findViewHolderForAdapterPosition(position) as T
}

/** Small helpers the screen tests share. */
object Screens {
    fun signIn(user: String = "alice") {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(user, null))
    }

    /**
     * Turns on Robolectric's check that each screen started is declared in the manifest
     * (ActivityNotFoundException otherwise), on a phone that has the system's own screens the app
     * opens: the permission dialog, the camera, a browser and mail.
     */
    fun checkActivities() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).checkActivities(true)
        val system = mapOf(
            ComponentName(app.packageManager.permissionControllerPackageName, "GrantPermissions") to
                IntentFilter("android.content.pm.action.REQUEST_PERMISSIONS"),
            ComponentName("com.android.camera", "Camera") to IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE),
            ComponentName("com.android.browser", "Browser") to IntentFilter(Intent.ACTION_VIEW).apply {
                addDataScheme("http"); addDataScheme("https"); addDataScheme("market")
            },
            ComponentName("com.android.email", "Compose") to IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") },
            ComponentName("com.android.settings", "AppDetails") to
                IntentFilter("android.settings.APPLICATION_DETAILS_SETTINGS").apply { addDataScheme("package") },
        )
        for ((component, filter) in system) {
            filter.addCategory(Intent.CATEGORY_DEFAULT)
            shadowOf(app.packageManager).addActivityIfNotPresent(component)
            shadowOf(app.packageManager).addIntentFilterForActivity(component, filter)
        }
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
