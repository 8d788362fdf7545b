/*
 * Abstract binding base whose constructor forwards to ViewDataBinding and whose inflate helper
 * builds a binding from one fixed layout resource.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class FrameBaseBinding extends ViewDataBinding {

    /**
     * Takes the component as Object. FrameContainerBinding passes a DataBindingComponent and a count of 0.
     */
    public FrameBaseBinding(Object bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }

    /**
     * The library picks the binding class registered for that layout. If that class is not a
     * FrameBaseBinding, the implicit cast throws ClassCastException at this return.
     */
    public static FrameBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_expense_loading, root, attachToRoot);
    }
}
