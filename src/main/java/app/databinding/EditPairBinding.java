/*
 * Abstract base that stores two edit texts and two text views from a subclass constructor and
 * inflates the layout_edit_contact_name layout. The constructor registers emptyFlag, which is
 * zero, as the observable field count.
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

public abstract class EditPairBinding extends ViewDataBinding {
    public final AppCompatEditText etFirstName;

    public final AppCompatEditText secondEdit;

    public static final int emptyFlag = 0;

    public final AppCompatTextView firstLabel;

    public final AppCompatTextView secondLabel;

    public EditPairBinding(DataBindingComponent dataBindingComponent, View view, 
                              AppCompatEditText appCompatEditText1, AppCompatEditText appCompatEditText2, 
                              AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(dataBindingComponent, view, emptyFlag);
        // Fields take arguments in order; EditGroupBinding passes its label slots crossed, 5 then
        // 4.
        this.etFirstName = appCompatEditText1;
        this.secondEdit = appCompatEditText2;
        this.firstLabel = appCompatTextView;
        this.secondLabel = appCompatTextView2;
    }

    public static EditPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is whatever binding DataBindingUtil maps to that layout; if it is not an
        // EditPairBinding, the inferred cast throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.layout_edit_contact_name, root, attachToRoot);
    }
}
