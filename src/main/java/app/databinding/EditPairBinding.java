package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

public abstract class EditPairBinding extends d_2 {
    public final AppCompatEditText firstEdit;

    public final AppCompatEditText secondEdit;

    /**
     * Passed as the third superclass argument, so changing it changes what every subclass passes.
     */
    public static final int emptyFlag = 0;

    public final AppCompatTextView firstLabel;

    public final AppCompatTextView secondLabel;

    /**
     * Edit fields and labels bind by position. Swapping same-typed arguments still compiles.
     */
    public EditPairBinding(b_2 dataBindingComponent, View view, 
                              AppCompatEditText appCompatEditText1, AppCompatEditText appCompatEditText2, 
                              AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(dataBindingComponent, view, emptyFlag);
        this.firstEdit = appCompatEditText1;
        this.secondEdit = appCompatEditText2;
        this.firstLabel = appCompatTextView;
        this.secondLabel = appCompatTextView2;
    }
}
