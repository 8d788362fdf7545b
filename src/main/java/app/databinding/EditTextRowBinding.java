package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

/**
 * Holds the text field, title and subtitle of one editable row. Each field is final and is set
 * once from the subclass constructor.
 */
public abstract class EditTextRowBinding extends d_2 {
    public final AppCompatEditText editText;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    public EditTextRowBinding(b_2 dataBindingComponent, View view, AppCompatEditText appCompatEditText, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(dataBindingComponent, view, 0);
        this.editText = appCompatEditText;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }
}
