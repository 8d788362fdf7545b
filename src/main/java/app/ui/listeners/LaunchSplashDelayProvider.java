package app.ui.listeners;

import android.content.Intent;

import com.synerix.talk.now.android.ui.LaunchActivity;
import kotlin.jvm.functions.Function0;
/**
 * Returns the splash duration in milliseconds for LaunchActivity, read from the key_splash_millis
 * long extra of its launch intent.
 */
public final class LaunchSplashDelayProvider implements Function0<Long> {
    public final LaunchActivity activity;

    public LaunchSplashDelayProvider(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    @Override
    public final Long invoke() {
        long j;
        int i = LaunchActivity.DEFAULT_INT;
        Intent intent = this.activity.getIntent();
        // Splash duration from the intent, never shorter than 2000 ms
        if (intent != null) {
            long longExtra = intent.getLongExtra("key_splash_millis", 2000L);
            // Clamps to a 2000 ms floor: an extra of 1500 yields 2000, 3500 stays 3500, and a
            // missing extra or intent gives 2000.
            if (longExtra >= 2000) {
                j = longExtra;
            } else {
                j = 2000;
            }
        } else {
            j = 2000;
        }
        return Long.valueOf(j);
    }
}
