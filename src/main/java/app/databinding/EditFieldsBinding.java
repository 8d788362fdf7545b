/*
 * Abstract base that stores final references to two edit texts, an icon and a label, which a
 * subclass finds in its layout and passes in. Nothing here reads or changes the views.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EditFieldsBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatEditText firstEditText;
    public final androidx.appcompat.widget.AppCompatEditText secondEditText;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final androidx.appcompat.widget.AppCompatTextView labelText;

    public EditFieldsBinding(DataBindingComponent bindingComponent, View root
        , androidx.appcompat.widget.AppCompatEditText firstEditText
        , androidx.appcompat.widget.AppCompatEditText secondEditText
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.appcompat.widget.AppCompatTextView labelText
    ) {
        // The 0 is the number of observable local fields, so no field changes are tracked for this
        // binding.
        super(bindingComponent, root, 0);
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

}
