package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

/**
 * Same shape as SingleTextBinding: one text view, and includeIndex is always 0 for the base.
 */
public abstract class SingleTextHolderBinding extends d_2 {

    public static final int includeIndex;

    public final AppCompatTextView textView;

    static {
        includeIndex = 0;
    }

    public SingleTextHolderBinding(b_2 diComponent, View root, AppCompatTextView textView) {
        super(diComponent, root, includeIndex);
        this.textView = textView;
    }

}
