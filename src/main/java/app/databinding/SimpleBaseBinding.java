/*
 * Base binding that keeps a single view from its layout, contentView, and tracks no observable
 * fields. ContentBinding passes its slot 1 here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends ViewDataBinding {

    public final View contentView;

    public SimpleBaseBinding(DataBindingComponent bindingComponent, View view, View divider) {
        super(bindingComponent, view, 0);
        this.contentView = divider;
    }

}
