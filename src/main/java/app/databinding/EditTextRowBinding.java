/*
 * Abstract base holding the edit text and two text views of one layout, with an inflate helper for
 * the dialog_rename_num layout and zero observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class EditTextRowBinding extends ViewDataBinding {
    public final AppCompatEditText etRename;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvOk;

    public EditTextRowBinding(DataBindingComponent dataBindingComponent, View view, AppCompatEditText appCompatEditText, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(dataBindingComponent, view, 0);
        this.etRename = appCompatEditText;
        this.tvCancel = appCompatTextView;
        this.tvOk = appCompatTextView2;
    }

    public static EditTextRowBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // the caller must add it to a window or parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_rename_num, null, false);
    }
}
