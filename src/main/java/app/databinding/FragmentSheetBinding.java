/*
 * Abstract base keeping the fragment container a subclass finds in its layout; the 0 given to
 * ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSheetBinding extends ViewDataBinding {
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    public FragmentSheetBinding(DataBindingComponent bindingComponent, View root
        , androidx.fragment.app.FragmentContainerView fragmentContainer
    ) {
        super(bindingComponent, root, 0);
        this.fragmentContainer = fragmentContainer;
    }

}
