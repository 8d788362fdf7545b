/*
 * Holds typed references to a form's views: an editable text field, an icon, a switch and a
 * caption. The constructor stores each in a final field that subclasses fill.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFormBinding extends ViewDataBinding {

    public BaseFormBinding(DataBindingComponent bindingComponent, View root
            , AppCompatEditText inputField, AppCompatImageView iconView, SwitchCompat toggleSwitch, AppCompatTextView captionView) {
        // The 0 is the count of observable fields ViewDataBinding should track, and this binding
        // tracks none.
        super(bindingComponent, root, 0);
        this.inputField = inputField;
        this.iconView = iconView;
        this.toggleSwitch = toggleSwitch;
        this.captionView = captionView;
    }
    public final AppCompatEditText inputField;
    public final AppCompatImageView iconView;
    public final SwitchCompat toggleSwitch;
    public final AppCompatTextView captionView;

}
