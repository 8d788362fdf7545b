/*
 * Holds the two edit fields and two text views of the layout_card_num layout, passed in a fixed
 * order by a subclass, and inflates that layout through DataBindingUtil. getEtName is a second
 * accessor for the second edit field.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class EditFormBinding3 extends ViewDataBinding {


    public static final int DIRTY_NONE = 0;

    public final androidx.appcompat.widget.AppCompatEditText etNumber;

    public final androidx.appcompat.widget.AppCompatEditText editSecondary;

    public final androidx.appcompat.widget.AppCompatTextView textPrimary;

    public final androidx.appcompat.widget.AppCompatTextView textSecondary;

    public EditFormBinding3(DataBindingComponent bindingComponent, View root
        , androidx.appcompat.widget.AppCompatEditText t0
, androidx.appcompat.widget.AppCompatEditText t1
, androidx.appcompat.widget.AppCompatTextView t2
, androidx.appcompat.widget.AppCompatTextView t3
        ) {
        super(bindingComponent, root, 0);
        // etNumber is t0 and editSecondary is t1; getEtName returns the latter, so the name field
        // is the second constructor argument.
        this.etNumber = t0;
        this.editSecondary = t1;
        this.textPrimary = t2;
        this.textSecondary = t3;
    }

    /**
     * Same attach rules as LayoutInflater: root receives the view only when attachToRoot is true.
     */
    public static EditFormBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_card_num, root, attachToRoot);
    }

    /** The add-contact dialog's name field. */
    public androidx.appcompat.widget.AppCompatEditText getEtName() {
        return editSecondary;
    }
}
