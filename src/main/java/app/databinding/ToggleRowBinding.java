package app.databinding;

import android.view.View;

/**
 * The argument order is icon, switch, label; subclasses must pass their slots in that order,
 * whatever their indices.
 */
public abstract class ToggleRowBinding extends j0.d_2 {
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final androidx.appcompat.widget.SwitchCompat toggleSwitch;
    public final androidx.appcompat.widget.AppCompatTextView labelText;

    public ToggleRowBinding(j0.b_2 bindingComponent, View root
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.appcompat.widget.SwitchCompat toggleSwitch
        , androidx.appcompat.widget.AppCompatTextView labelText
    ) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.toggleSwitch = toggleSwitch;
        this.labelText = labelText;
    }

}
