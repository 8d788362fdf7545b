/*
 * Answers whether the app holds runtime permissions, each through isGranted comparing
 * ContextCompat.checkSelfPermission with PERMISSION_GRANTED; overlay access instead asks
 * Settings.canDrawOverlays. The unannotated functions at the end are aliases of the @JvmStatic
 * ones and give the same answers, but only the @JvmStatic ones are callable from Java as static
 * methods.
 */
package app.format

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat

object PermissionChecker {

    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun hasRecordAudioPermission(context: Context): Boolean =
        isGranted(context, Manifest.permission.RECORD_AUDIO)

    /**
     * Below Android 13 notifications need no runtime permission.
     */
    @JvmStatic
    fun hasNotificationPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            isGranted(context, Manifest.permission.POST_NOTIFICATIONS)

    @JvmStatic
    fun hasOverlayPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    /**
     * Caller id here rests on READ_PHONE_STATE alone.
     */
    @JvmStatic
    fun hasCallerIdPermission(context: Context): Boolean =
        isGranted(context, Manifest.permission.READ_PHONE_STATE)

    fun isPermissionGranted(context: Context, permission: String) = isGranted(context, permission)

    fun hasPermission(context: Context, permission: String) = isGranted(context, permission)

    fun hasMicPermission(context: Context) = hasRecordAudioPermission(context)

    fun canPostNotifications(context: Context) = hasNotificationPermission(context)
}
