package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import j0.b_2;
import j0.d_2;

public abstract class LayoutBaseBinding extends d_2 {
    public final ConstraintLayout rootLayout;

    public LayoutBaseBinding(b_2 dataBindingComponent, View view, ConstraintLayout layout) {
        // Passes 0, equal to the static viewCount below; layout is stored without a null check.
        super(dataBindingComponent, view, 0);
        this.rootLayout = layout;
    }

    public static final int viewCount = 0;
}
