/*
 * Builds, as a Kotlin Function0, a launcher for a single runtime permission request on
 * AllowPermissionsActivity, registered under the key request_permission.
 */
package app.ui.listeners;

import com.synerix.talk.now.android.ui.AllowPermissionsActivity;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import kotlin.jvm.functions.Function0;
public final class AllowPermissionsLauncherFactory implements Function0 {
    public final AllowPermissionsActivity activity;

    public AllowPermissionsLauncherFactory(AllowPermissionsActivity allowPermissionsActivity) {
        this.activity = allowPermissionsActivity;
    }

    @Override
    public final Object invoke() {
        int i = AllowPermissionsActivity.DEFAULT_INT;
        // The granted flag from RequestPermission is delivered to TaskResultHandler, which is
        // created with this activity and the value 0.
        return this.activity.getActivityResultRegistry().register("request_permission", new RequestPermission(), new TaskResultHandler(this.activity, 0));
    }
}
