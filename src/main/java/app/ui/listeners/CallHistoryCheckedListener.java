/*
 * Keeps one call-history row's checked flag in step with its checkbox, then invalidates the
 * options menu so the activity rebuilds it.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.synerix.talk.now.android.ui.CallHistoryDetailActivity;
import app.history.CallHistoryWrapper;

public final class CallHistoryCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CallHistoryWrapper item;
    public final CallHistoryDetailActivity activity;

    public CallHistoryCheckedListener(CallHistoryWrapper callHistoryWrapper, CallHistoryDetailActivity callHistoryDetailActivity) {
        this.item = callHistoryWrapper;
        this.activity = callHistoryDetailActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Written straight into the shared wrapper, so any code that reads the items later sees
        // the new value.
        this.item.checked = isChecked;
        this.activity.invalidateOptionsMenu();
    }
}
