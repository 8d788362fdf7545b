package app.databinding;

import android.view.View;

public abstract class ListBinding extends j0.d_2 {


    public static final int DIRTY_NONE = 0;

    public final androidx.appcompat.widget.AppCompatImageView icon;

    public final androidx.recyclerview.widget.RecyclerView list;

    public final androidx.appcompat.widget.AppCompatTextView labelFirst;

    public final androidx.appcompat.widget.AppCompatTextView labelSecond;

    /**
     * Fields are assigned in parameter order and never reassigned. A null argument is stored as
     * is.
     */
    public ListBinding(j0.b_2 bindingComponent, View root
        , androidx.appcompat.widget.AppCompatImageView t0
, androidx.recyclerview.widget.RecyclerView t1
, androidx.appcompat.widget.AppCompatTextView t2
, androidx.appcompat.widget.AppCompatTextView t3
        ) {
        super(bindingComponent, root, 0);
        this.icon = t0;
        this.list = t1;
        this.labelFirst = t2;
        this.labelSecond = t3;
    }
}
