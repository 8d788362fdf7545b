package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import analytics.Analytics;
import app.chat.ui.PhotoSourceSheet;
import com.synerix.talk.now.android.ui.EditTimePeriodActivity;

/**
 * Handles two unrelated clicks chosen by type: 0 toggles a view's selection on
 * EditTimePeriodActivity and refreshes its summary, while any other value reports FALSE to a
 * PhotoSourceSheet, logs the attach event tagged album and closes the sheet.
 */
public final class TimePeriodMultiClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Must be an EditTimePeriodActivity for type 0 and a PhotoSourceSheet otherwise, or the cast
     * in onClick throws.
     */
    public final Object target;

    public TimePeriodMultiClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                EditTimePeriodActivity editTimePeriodActivity = (EditTimePeriodActivity) this.target;
                int i = EditTimePeriodActivity.DEFAULT_INT;
                view.setSelected(!view.isSelected());
                editTimePeriodActivity.updateSummary();
                return;
            default:
                PhotoSourceSheet photoSourceSheet = (PhotoSourceSheet) this.target;
                photoSourceSheet.onResult.invoke(Boolean.FALSE);
                Bundle bundle = new Bundle();
                bundle.putString("type", "album");
                Analytics.logEvent(bundle, "sn_7_text_attach_image");
                // Dismisses even if state was already saved, avoiding an IllegalStateException.
                photoSourceSheet.dismissAllowingStateLoss();
                return;
        }
    }
}
