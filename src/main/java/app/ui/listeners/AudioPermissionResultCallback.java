package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;

import analytics.Analytics;
import com.synerix.talk.now.android.ui.AllowRecordAudioPermissionActivity;
import kotlin.ResultKt;
import app.format.PermissionChecker;
import androidx.activity.result.ActivityResultCallback;

/**
 * Handles the result of the repeated audio permission request.
 */
public final class AudioPermissionResultCallback implements ActivityResultCallback {
    public final AllowRecordAudioPermissionActivity activity;

    public AudioPermissionResultCallback(AllowRecordAudioPermissionActivity allowRecordAudioPermissionActivity) {
        this.activity = allowRecordAudioPermissionActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ((Boolean) obj).getClass();
        int i = AllowRecordAudioPermissionActivity.DEFAULT_INT;
        AllowRecordAudioPermissionActivity allowRecordAudioPermissionActivity = this.activity;
        // Checks the real permission state rather than the returned flag, so a grant obtained any
        // other way also counts.
        if (PermissionChecker.hasRecordAudioPermission(allowRecordAudioPermissionActivity)) {
            Analytics.logEvent("sn_2_auth_mic_succ");
            // -1 is RESULT_OK, so the caller learns the microphone is allowed.
            allowRecordAudioPermissionActivity.setResult(-1);
            allowRecordAudioPermissionActivity.finish();
            return;
        }
        Analytics.logEvent("sn_2_auth_mic_fail");
        // A refusal that comes back within 500 ms of the request was given without a dialog (the
        // user chose not to be asked again), so only then does the settings page open.
        if (System.currentTimeMillis() - allowRecordAudioPermissionActivity.getRequestTime() >= 500) {
            return;
        }
        // Open the app's system settings page
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", allowRecordAudioPermissionActivity.getPackageName(), null));
            allowRecordAudioPermissionActivity.startActivity(intent);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
