package app.ui.listeners;

import com.synerix.talk.now.android.ui.EditTimePeriodActivity;
import kotlin.jvm.functions.Function0;
/**
 * Creates a new ModalDialogFragment on each invoke, keeping no state between calls, as a Kotlin
 * Function0.
 */
public final class EditTimePeriodFactory implements Function0 {
    @Override
    public final Object invoke() {
        int i = EditTimePeriodActivity.DEFAULT_INT;
        return new ModalDialogFragment();
    }
}
