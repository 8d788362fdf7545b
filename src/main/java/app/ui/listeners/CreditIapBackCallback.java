package app.ui.listeners;

import androidx.activity.OnBackPressedCallback;
import com.synerix.talk.now.android.ui.iap.CreditIapActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Handles back on CreditIapActivity in two steps: a visible bottom sheet is hidden first, and a
 * back press while it is already hidden finishes the activity.
 */
public final class CreditIapBackCallback extends OnBackPressedCallback {

    public final CreditIapActivity activity;

    public CreditIapBackCallback(CreditIapActivity creditActivity) {
        // Enabled from the start, so while registered it receives every back press ahead of the
        // activity's default handling.
        super(true);
        this.activity = creditActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        CreditIapActivity creditActivity = this.activity;
        BottomSheetBehavior bottomSheetBehavior = creditActivity.bottomSheetBehavior;
        // Finish once the sheet is hidden, otherwise hide it first
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == 5) {
            creditActivity.finish();
        } else if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(5);
        }
    }
}
