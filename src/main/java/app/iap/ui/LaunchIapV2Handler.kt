package app.iap.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV2
import java.util.concurrent.Executor

/**
 * One class serves several callback roles. Each role casts target to the type that role requires.
 */
class LaunchIapV2Handler(instance: Any) : ActivityResultCallback<ActivityResult>, s7.d_2<Any> {
    val target: Any = instance

    /**
     * The cast of target to s7.u_2 throws ClassCastException if the instance was built with
     * another type.
     */
    override fun d(container: s7.v_2): Any {
        return f8.d_2(
            container.b(Context::class.java),
            container.b(a7.f_2::class.java).g(),
            container.f(s7.u_2.a(f8.e_2::class.java)),
            container.c(E8.h_2::class.java),
            container.e(this.target as s7.u_2<*>) as Executor
        )
    }

    override fun onActivityResult(result: ActivityResult) {
        val activity = this.target as LaunchIapActivityV2
        // -1 is Activity.RESULT_OK. Any other result opens EmptyNumberActivity first.
        if (result.resultCode != -1) {
            activity.startActivity(Intent(activity, EmptyNumberActivity::class.java))
        }

        // The activity finishes whatever the result.
        activity.finish()
    }
}
