/*
 * Makes a click act like the system back key by going through the OnBackPressedDispatcher, so any
 * enabled back callbacks run before the activity's default back handling.
 */
package app.ui.listeners;

import android.view.View;

import com.synerix.talk.now.android.ui.CallHistoryDetailActivity;

public final class CallHistoryBackClickListener implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;

    public CallHistoryBackClickListener(CallHistoryDetailActivity callHistoryDetailActivity) {
        this.activity = callHistoryDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = CallHistoryDetailActivity.DEFAULT_INT;
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
