package app.databinding;

import android.view.View;

import j0.b_2;
import j0.d_2;

public abstract class SimpleBaseBinding extends d_2 {

    public final View contentView;

    /**
     * The view passed as divider is the one contentView holds.
     */
    public SimpleBaseBinding(b_2 bindingComponent, View view, View divider) {
        super(bindingComponent, view, 0);
        this.contentView = divider;
    }

}
