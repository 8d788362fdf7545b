package app.ui.listeners;

import android.view.View;

import com.synerix.talk.now.android.ui.EditTimePeriodActivity;
import iap.IapDialog;

/**
 * Chooses its action by type: 0 toggles the clicked view's selection and refreshes
 * EditTimePeriodActivity's summary, and any other value dismisses an IapDialog.
 */
public final class TimePeriodOrDismissListener implements View.OnClickListener {
    public final int type;
    /**
     * Its class must match type, EditTimePeriodActivity for 0 and IapDialog otherwise, or the cast
     * in onClick fails.
     */
    public final Object target;

    public TimePeriodOrDismissListener(Object obj, int i) {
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
                ((IapDialog) this.target).dismiss();
                return;
        }
    }
}
