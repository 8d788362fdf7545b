package app.ui.listeners;

import callback.CompletionCallback;
import com.synerix.talk.now.android.ui.LaunchActivity;

/**
 * A completion callback that hands the held LaunchActivity to LaunchActivity.routeOnLaunch once
 * onComplete fires; it carries no result or error of its own.
 */
public final class LaunchStartCallback extends CompletionCallback {

    public final LaunchActivity activity;

    public LaunchStartCallback(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    @Override
    public final void onComplete() {
        LaunchActivity launchActivity = this.activity;
        LaunchActivity.routeOnLaunch(launchActivity);
    }
}
