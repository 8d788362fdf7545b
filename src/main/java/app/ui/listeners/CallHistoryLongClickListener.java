/*
 * Turns a long press on a call-history row into the start of selection mode.
 */
package app.ui.listeners;

import android.view.View;

import com.synerix.talk.now.android.ui.CallHistoryDetailActivity;

public final class CallHistoryLongClickListener implements View.OnLongClickListener {
    public final CallHistoryDetailActivity activity;

    public CallHistoryLongClickListener(CallHistoryDetailActivity callHistoryDetailActivity) {
        this.activity = callHistoryDetailActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        CallHistoryDetailActivity callHistoryDetailActivity = this.activity;
        // A press while already in selection mode changes nothing; true is returned in both cases,
        // so the long press is always consumed.
        if (!callHistoryDetailActivity.isSelectionMode) {
            callHistoryDetailActivity.enterSelectionMode();
            return true;
        }
        return true;
    }
}
