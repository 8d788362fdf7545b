package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.Screens
import testing.TestServer

/**
 * The start command (README "Start"): the stand-in server on this machine, then the app as
 * Android starts it (App, then the launcher entry of the manifest, LaunchActivity), following each
 * screen the app starts and saving a PNG of each under target/start/. Without -Dstart.signedIn the user is
 * signed out; -Dstart.signedIn=<number> signs in a local Google account that owns that number.
 * Run it with `mvn -B test -Dtest=StartApp` (it is no test of the suite).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val out = File("target/start").apply { mkdirs() }

    @Test
    fun start() {
        val number = System.getProperty("start.signedIn")?.takeIf { it.isNotBlank() }
        val auth = FirebaseAuth.getInstance()
        auth.signOut()
        var data = File("stubs/server/data.json")
        if (number != null) {
            auth.signInWithCredential(GoogleAuthProvider.getCredential("start-user", null))
            val json = JsonParser.parseString(data.readText()).asJsonObject
            json.getAsJsonObject("users").add(
                "local:" + auth.currentUser!!.uid,
                JsonParser.parseString("""{"numbers": [{"number": "$number", "days": 30}]}""")
            )
            data = File(out, "data.json").apply { writeText(json.toString()) }
        }
        val server = TestServer.start(data)
        println("Stand-in server at " + server.baseUrl())
        try {
            // As Android starts the app: the launcher entry the manifest declares, and every screen
            // the app starts must be declared there too.
            val app = RuntimeEnvironment.getApplication()
            Screens.checkActivities()
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var index = 1
            while (intent != null && index <= 6) {
                @Suppress("UNCHECKED_CAST")
                val screen = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(screen, intent).setup().get()
                run(Duration.ofMillis(500))
                val png = File(out, "%02d-%s.png".format(index++, screen.simpleName))
                save(activity.window.decorView, png)
                println("Screen ${screen.name} -> $png")
                intent = nextScreen()
            }
        } finally {
            server.stop()
        }
    }

    /** Runs the main looper, its clock a little ahead of the wall clock, for [time] of its clock. */
    private fun run(time: Duration) {
        var left = time.toMillis()
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
            left -= 20
        }
    }

    /** The next screen the app starts within 15 s of its clock, or null when it stays. */
    private fun nextScreen(): Intent? {
        repeat(750) {
            // System screens (the permission dialog) have no component here and are not drawn.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { if (it.component != null) return it }
            run(Duration.ofMillis(20))
        }
        return null
    }

    private fun save(view: View, file: File) {
        if (view.width == 0 || view.height == 0) {
            val metrics = view.resources.displayMetrics
            view.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
