package app.ui.listeners;

import android.view.View;

import com.synerix.talk.now.android.ui.iap.CreditIapActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Closes CreditIapActivity whenever its bottom sheet settles in the hidden state, whether the user
 * swiped it away or code set the state.
 */
public final class CreditIapSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final CreditIapActivity activity;

    public CreditIapSheetCallback(CreditIapActivity creditActivity) {
        this.activity = creditActivity;
    }

    /**
     * Slide progress needs no handling; only the final state matters.
     */
    @Override
    public final void onSlide(View view, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View view, int state) {
        // 5 is the hidden state: a hidden sheet closes the screen
        if (state == 5) {
            this.activity.finish();
        }
    }
}
