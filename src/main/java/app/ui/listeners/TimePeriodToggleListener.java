/*
 * Inverts the clicked view's selection, then tells EditTimePeriodActivity to rebuild its summary;
 * repeated clicks alternate between selected and unselected.
 */
package app.ui.listeners;

import android.view.View;

import com.synerix.talk.now.android.ui.EditTimePeriodActivity;

public final class TimePeriodToggleListener implements View.OnClickListener {
    public final EditTimePeriodActivity activity;

    public TimePeriodToggleListener(EditTimePeriodActivity editTimePeriodActivity) {
        this.activity = editTimePeriodActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = EditTimePeriodActivity.DEFAULT_INT;
        view.setSelected(!view.isSelected());
        this.activity.updateSummary();
    }
}
