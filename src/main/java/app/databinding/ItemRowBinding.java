/*
 * Holds one image view and six text views for a row layout, assigned from the constructor
 * arguments in declaration order; a subclass supplies the actual views.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView icon;

    public final androidx.appcompat.widget.AppCompatTextView labelFirst;

    public final androidx.appcompat.widget.AppCompatTextView labelSecond;

    public final androidx.appcompat.widget.AppCompatTextView labelThird;

    public final androidx.appcompat.widget.AppCompatTextView labelFourth;

    public final androidx.appcompat.widget.AppCompatTextView labelFifth;

    public final androidx.appcompat.widget.AppCompatTextView tvIncomePhone;

    /**
     * t0 must be the image and t1 to t6 the text views; t6 is stored as tvIncomePhone, the only
     * field with a screen-specific name.
     */
    public ItemRowBinding(DataBindingComponent bindingComponent, View root
        , androidx.appcompat.widget.AppCompatImageView t0
, androidx.appcompat.widget.AppCompatTextView t1
, androidx.appcompat.widget.AppCompatTextView t2
, androidx.appcompat.widget.AppCompatTextView t3
, androidx.appcompat.widget.AppCompatTextView t4
, androidx.appcompat.widget.AppCompatTextView t5
, androidx.appcompat.widget.AppCompatTextView t6
        ) {
        // The 0 tells ViewDataBinding there are no observable local fields, so it registers no
        // field listeners for this binding.
        super(bindingComponent, root, 0);
        this.icon = t0;
        this.labelFirst = t1;
        this.labelSecond = t2;
        this.labelThird = t3;
        this.labelFourth = t4;
        this.labelFifth = t5;
        this.tvIncomePhone = t6;
    }
}
