/*
 * Abstract binding base that forwards the component, root and observable-field count unchanged to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding {

    public static final int NO_RES = 0;

    public EmptyBaseBinding(Object bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
}
