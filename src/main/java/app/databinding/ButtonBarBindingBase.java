package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ButtonBarBindingBase extends j0.d_2 {
    public final AppCompatButton positiveButton;

    public final AppCompatButton negativeButton;

    public final AppCompatTextView messageText;

    /**
     * Both buttons share a type, so swapping positive and negative at a call site compiles
     * unnoticed.
     */
    public ButtonBarBindingBase(j0.b_2 component, View root, AppCompatButton positiveButton, AppCompatButton negativeButton, AppCompatTextView messageText) {
        super(component, root, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
    }
}
