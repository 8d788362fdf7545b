/*
 * Toggles the clicked row's selected flag and then calls updateSummary on EditTimePeriodActivity,
 * so the summary refresh always follows the change of selection.
 */
package app.ui.listeners;

import android.view.View;

import com.synerix.talk.now.android.ui.EditTimePeriodActivity;

public final class TimePeriodRowClickListener implements View.OnClickListener {
    public final EditTimePeriodActivity activity;

    public TimePeriodRowClickListener(EditTimePeriodActivity editTimePeriodActivity) {
        this.activity = editTimePeriodActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = EditTimePeriodActivity.DEFAULT_INT;
        view.setSelected(!view.isSelected());
        this.activity.updateSummary();
    }
}
