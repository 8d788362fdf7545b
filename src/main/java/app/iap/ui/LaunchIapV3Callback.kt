/*
 * One class serving three callback roles, where target means something different in each: a
 * LaunchIapActivityV3 for activity results, an Intent for task completion, a CountDownLatch for
 * task continuation. An instance works only in the role matching the object it was built with; any
 * other role throws ClassCastException.
 */
package app.iap.ui

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV3
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch
import androidx.legacy.content.WakefulBroadcastReceiver

class LaunchIapV3Callback(instance: Any) : ActivityResultCallback<ActivityResult>, OnCompleteListener<Any>, Continuation<Any, Any?> {
    val target: Any = instance

    override fun onActivityResult(result: ActivityResult) {
        val activity = this.target as LaunchIapActivityV3
        // -1 is Activity.RESULT_OK; any other code sends the user to EmptyNumberActivity before
        // the screen closes.
        if (result.resultCode != -1) {
            activity.startActivity(Intent(activity, EmptyNumberActivity::class.java))
        }

        activity.finish()
    }

    override fun onComplete(task: Task<Any>) {
        // Releases the wake lock WakefulBroadcastReceiver holds for this intent once the task
        // completes.
        WakefulBroadcastReceiver.completeWakefulIntent(this.target as Intent)
    }

    /**
     * Counts the latch down so a waiting thread can continue; the continued task's result is null.
     */
    override fun then(task: Task<Any>): Any? {
        (this.target as CountDownLatch).countDown()
        return null
    }
}
