/*
 * Adapts two unrelated actions to Kotlin's Function0, so either can be passed wherever a
 * no-argument lambda is expected. The action is chosen by an integer tag fixed at construction.
 */
package app.ads;

import com.synerix.talk.now.android.ui.LaunchActivity;
import kotlin.jvm.functions.Function0;

// Kind 0 yields the application context; any other kind runs the launch flow.
public final class DelegatingInvoker implements Function0 {

    public final Object target;
    public final int kind;

    public DelegatingInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (kind) {
            case 0:
                // The target's type must match the kind: kind 0 casts to AdLoadWrapper and every
                // other kind to LaunchActivity. A mismatch throws ClassCastException.
                AdLoadWrapper wrapper = (AdLoadWrapper) target;
                return wrapper.context.getApplicationContext();
            default:
                int i = LaunchActivity.DEFAULT_INT;
                LaunchActivity activity = (LaunchActivity) target;
                if (LaunchActivity.needsLaunchFlow()) {
                    LaunchActivity.routeOnLaunch(activity);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
