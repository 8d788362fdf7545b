/*
 * Abstract binding for a layout with two buttons and a message text; subclasses pass in the
 * inflated views, which are kept as public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBindingBase extends ViewDataBinding {
    public final AppCompatButton positiveButton;

    public final AppCompatButton negativeButton;

    public final AppCompatTextView messageText;

    public ButtonBarBindingBase(DataBindingComponent component, View root, AppCompatButton positiveButton, AppCompatButton negativeButton, AppCompatTextView messageText) {
        // Zero tells ViewDataBinding that no observable fields are watched, so no listener slots
        // are set up.
        super(component, root, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
    }
}
