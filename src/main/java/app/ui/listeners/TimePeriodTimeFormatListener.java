package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.synerix.talk.now.android.ui.EditTimePeriodActivity;
import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.Arrays;
import java.util.Locale;

/**
 * Writes the time picker's current value into a TextView as zero-padded HH:mm text, then calls
 * updateSaveState on EditTimePeriodActivity.
 */
public final class TimePeriodTimeFormatListener implements View.OnClickListener {
    public final TextView textView;
    public final MaterialTimePicker timePicker;
    public final EditTimePeriodActivity activity;

    public TimePeriodTimeFormatListener(TextView textView, MaterialTimePicker materialTimePicker, EditTimePeriodActivity editTimePeriodActivity) {
        this.textView = textView;
        this.timePicker = materialTimePicker;
        this.activity = editTimePeriodActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = EditTimePeriodActivity.DEFAULT_INT;
        // Picked hour and minute as HH:mm
        String format = String.format(Locale.ROOT, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(this.timePicker.K.d % 24), Integer.valueOf(this.timePicker.K.e)}, 2));
        this.textView.setText(format);
        // The text is set before updateSaveState runs.
        this.activity.updateSaveState();
    }
}
