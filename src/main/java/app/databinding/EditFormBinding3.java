package app.databinding;

import android.view.View;

public abstract class EditFormBinding3 extends j0.d_2 {


    /**
     * Equals the zero that EditFormBindingImpl.f() writes to clear its flags.
     */
    public static final int DIRTY_NONE = 0;

    public final androidx.appcompat.widget.AppCompatEditText editPrimary;

    public final androidx.appcompat.widget.AppCompatEditText editSecondary;

    public final androidx.appcompat.widget.AppCompatTextView textPrimary;

    public final androidx.appcompat.widget.AppCompatTextView textSecondary;

    /**
     * editPrimary, editSecondary, textPrimary and textSecondary take t0 to t3 in that order. Each
     * pair shares a type, so a swap compiles.
     */
    public EditFormBinding3(j0.b_2 bindingComponent, View root
        , androidx.appcompat.widget.AppCompatEditText t0
, androidx.appcompat.widget.AppCompatEditText t1
, androidx.appcompat.widget.AppCompatTextView t2
, androidx.appcompat.widget.AppCompatTextView t3
        ) {
        super(bindingComponent, root, 0);
        this.editPrimary = t0;
        this.editSecondary = t1;
        this.textPrimary = t2;
        this.textSecondary = t3;
    }
}
