package app.databinding;

import android.view.View;

public abstract class FooterBinding extends j0.d_2 {


    public static final int DIRTY_NONE = 0;

    public final androidx.appcompat.widget.AppCompatTextView labelFirst;

    public final androidx.appcompat.widget.AppCompatTextView labelSecond;

    public final androidx.appcompat.widget.AppCompatTextView labelThird;

    /**
     * The three text views share a type, so argument order alone decides which one becomes
     * labelFirst, labelSecond and labelThird.
     */
    public FooterBinding(j0.b_2 bindingComponent, View root
        , androidx.appcompat.widget.AppCompatTextView t0
, androidx.appcompat.widget.AppCompatTextView t1
, androidx.appcompat.widget.AppCompatTextView t2
        ) {
        super(bindingComponent, root, 0);
        this.labelFirst = t0;
        this.labelSecond = t1;
        this.labelThird = t2;
    }
}
