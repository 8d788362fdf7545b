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

/**
 * Each override casts target differently, so a given instance works only in the role matching the
 * object it was built with.
 */
class LaunchIapV3Callback(instance: Any) : ActivityResultCallback<ActivityResult>, OnCompleteListener<Any>, x7.b_2, Continuation<Any, Any?> {
    val target: Any = instance

    override fun onActivityResult(result: ActivityResult) {
        val activity = this.target as LaunchIapActivityV3
        // Any result other than RESULT_OK opens EmptyNumberActivity before the activity finishes.
        if (result.resultCode != -1) {
            activity.startActivity(Intent(activity, EmptyNumberActivity::class.java))
        }

        activity.finish()
    }

    override fun b(handler: x7.a_2) {
        val proxy = this.target as u7.b_2
        // Holding the proxy's lock keeps the check, the add and the forward together for callers
        // that use the same lock.
        synchronized(proxy) {
            // Handlers are kept while the real source is not yet available
            if (proxy.b is x7.c_2) {
                proxy.c.add(handler)
            }
            // The handler is forwarded to the current source whether or not it was stored.
            proxy.b.b(handler)
        }
    }

    override fun onComplete(task: Task<Any>) {
        // The task's result and failure are not inspected. Only the target Intent is passed on.
        p8.U_2.b(this.target as Intent)
    }

    override fun then(task: Task<Any>): Any? {
        (this.target as CountDownLatch).countDown()
        return null
    }
}
