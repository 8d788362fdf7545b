/*
 * Base binding that exposes one ConstraintLayout, supplied by subclasses such as ToolbarBinding,
 * and registers no observed fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public LayoutBaseBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout layout) {
        super(dataBindingComponent, view, 0);
        this.rootLayout = layout;
    }

    public static final int viewCount = 0;
}
