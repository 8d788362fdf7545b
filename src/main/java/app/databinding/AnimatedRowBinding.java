package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

public abstract class AnimatedRowBinding extends d_2 {
    /**
     * Holds 0. The constructor passes a literal 0 instead of this constant.
     */
    public static final int emptyFlag = 0;

    public final AppCompatTextView label;

    public AnimatedRowBinding(b_2 dataBindingComponent, View view, AppCompatTextView appCompatTextView) {
        super(dataBindingComponent, view, 0);
        this.label = appCompatTextView;
    }
}
