/*
 * Logs analytics for the permissions the controller flagged as pending once a permission request
 * returns. It checks the current permission state through PermissionChecker and does not read the
 * result map.
 */
package app.home.controller

import androidx.activity.result.ActivityResultCallback
import analytics.Analytics
import app.format.PermissionChecker
import app.logging.Logger2

class PermissionResultCallback(private val controller: HomeActivityController) : ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {
override fun onActivityResult(result: Map<String, Boolean>) {
    Logger2.forest.log("check permissions")

    val activity = controller.activity
    if (controller.pendingMicCheck) {
        if (PermissionChecker.hasMicPermission(activity)) {
            Analytics.logEvent("sn_2_auth_mic_succ")
        } else {
            Analytics.logEvent("sn_2_auth_mic_fail")
        }
    }
    if (controller.pendingNotifCheck) {
        if (PermissionChecker.hasNotificationPermission(activity)) {
            Analytics.logEvent("sn_2_auth_notif_succ")
        } else {
            Analytics.logEvent("sn_2_auth_notif_fail")
        }
    }
    // Both flags are cleared after every result, whether or not they were set, so the next request
    // starts with nothing pending.
    controller.pendingMicCheck = false
    controller.pendingNotifCheck = false
}
}
