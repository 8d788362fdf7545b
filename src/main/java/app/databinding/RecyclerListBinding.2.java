package app.databinding;

import android.view.View;

/**
 * Views are kept as passed and never reassigned; the argument order here fixes which subclass slot
 * feeds each field.
 */
public abstract class RecyclerListBinding extends j0.d_2 {
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final static int sIncludeId = 0;

    public RecyclerListBinding(j0.b_2 bindingComponent, View root
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
