package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BareBindingBase extends ViewDataBinding {

    /**
     * Takes the first argument as Object rather than DataBindingComponent, unlike the other bases.
     */
    public BareBindingBase(Object diComponent, View root, int localFieldCount) {
        super(diComponent, root, localFieldCount);
    }

}
