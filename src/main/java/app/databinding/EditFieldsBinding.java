package app.databinding;

import android.view.View;

/**
 * Views are stored exactly as passed, with no null check, so a missing view shows up only when its
 * field is used.
 */
public abstract class EditFieldsBinding extends j0.d_2 {
    public final androidx.appcompat.widget.AppCompatEditText firstEditText;
    public final androidx.appcompat.widget.AppCompatEditText secondEditText;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final androidx.appcompat.widget.AppCompatTextView labelText;

    public EditFieldsBinding(j0.b_2 bindingComponent, View root
        , androidx.appcompat.widget.AppCompatEditText firstEditText
        , androidx.appcompat.widget.AppCompatEditText secondEditText
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.appcompat.widget.AppCompatTextView labelText
    ) {
        super(bindingComponent, root, 0);
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

}
