/*
 * Registers a request-multiple-permissions contract with the host activity's result registry under
 * the key "request_permissions". It returns the launcher, whose results go to a
 * PermissionResultCallback for the same host.
 */
package app.home.controller;

import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.jvm.functions.Function0;

public final class PermissionLauncher implements Function0 {
    public final HomeActivityController host;

    public PermissionLauncher(HomeActivityController homeActivityController) {
        this.host = homeActivityController;
    }

    @Override
    public final Object invoke() {
        return this.host.activity.getActivityResultRegistry().register("request_permissions", new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this.host));
    }
}
