/*
 * Holds three text views of the layout_expense_item layout, stored in the order a subclass passes
 * them, and inflates that layout through DataBindingUtil so the generated subclass fills them.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class FooterBinding extends ViewDataBinding {


    public static final int DIRTY_NONE = 0;

    public final androidx.appcompat.widget.AppCompatTextView labelFirst;

    public final androidx.appcompat.widget.AppCompatTextView labelSecond;

    public final androidx.appcompat.widget.AppCompatTextView labelThird;

    public FooterBinding(DataBindingComponent bindingComponent, View root
        , androidx.appcompat.widget.AppCompatTextView t0
, androidx.appcompat.widget.AppCompatTextView t1
, androidx.appcompat.widget.AppCompatTextView t2
        ) {
        // The 0 means ViewDataBinding has no observable fields to track for this binding.
        super(bindingComponent, root, 0);
        this.labelFirst = t0;
        this.labelSecond = t1;
        this.labelThird = t2;
    }

    /**
     * root supplies layout parameters and receives the view only when attachToRoot is true; the
     * generic return type casts the result.
     */
    public static FooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_expense_item, root, attachToRoot);
    }
}
