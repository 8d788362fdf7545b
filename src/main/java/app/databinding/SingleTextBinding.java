package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

/**
 * Holds one text view. includeIndex is always 0 and is passed as the base class's third argument.
 */
public abstract class SingleTextBinding extends d_2 {

    public static final int includeIndex;

    public final AppCompatTextView textView;

    static {
        includeIndex = 0;
    }

    public SingleTextBinding(b_2 diComponent, View root, AppCompatTextView textView) {
        super(diComponent, root, includeIndex);
        this.textView = textView;
    }
}
