/*
 * Builds, as a Kotlin Function0, the launcher that asks again for a permission on
 * AllowRecordAudioPermissionActivity, registered under the key request_audio_permission_again.
 */
package app.ui.listeners;

import com.synerix.talk.now.android.ui.AllowRecordAudioPermissionActivity;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import kotlin.jvm.functions.Function0;
public final class AudioPermissionLauncherFactory implements Function0 {
    public final AllowRecordAudioPermissionActivity activity;

    public AudioPermissionLauncherFactory(AllowRecordAudioPermissionActivity allowRecordAudioPermissionActivity) {
        this.activity = allowRecordAudioPermissionActivity;
    }

    @Override
    public final Object invoke() {
        int i = AllowRecordAudioPermissionActivity.DEFAULT_INT;
        AllowRecordAudioPermissionActivity allowRecordAudioPermissionActivity = this.activity;
        // AudioPermissionResultCallback receives the outcome: with the record-audio permission it
        // logs success, sets result -1 and finishes; otherwise it logs failure and may open the
        // app settings page.
        return allowRecordAudioPermissionActivity.getActivityResultRegistry().register("request_audio_permission_again", new RequestPermission(), new AudioPermissionResultCallback(allowRecordAudioPermissionActivity));
    }
}
