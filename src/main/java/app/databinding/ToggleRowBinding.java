/*
 * Abstract base keeping an icon, a switch and a label passed in by a subclass. No observable
 * fields are tracked.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleRowBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final androidx.appcompat.widget.SwitchCompat toggleSwitch;
    public final androidx.appcompat.widget.AppCompatTextView labelText;

    
    /**
     * ivBack is assigned the same iconImage argument, so ivBack and iconImage name one view
     * object.
     */
    public final androidx.appcompat.widget.AppCompatImageView ivBack;public ToggleRowBinding(DataBindingComponent bindingComponent, View root
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.appcompat.widget.SwitchCompat toggleSwitch
        , androidx.appcompat.widget.AppCompatTextView labelText
    ) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.toggleSwitch = toggleSwitch;
        this.labelText = labelText;
        this.ivBack = iconImage;
    }

}
