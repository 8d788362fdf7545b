package app.databinding;

import android.view.View;

public abstract class SearchBaseBinding extends j0.d_2 {

    public static final int NO_ID = 0;

    public final androidx.appcompat.widget.AppCompatEditText editText;

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final androidx.appcompat.widget.AppCompatTextView textView;

    /**
     * All four views have distinct types, so passing them in the wrong order fails to compile.
     */
    public SearchBaseBinding(j0.b_2 bindingComponent, View root_, androidx.appcompat.widget.AppCompatEditText editText, androidx.appcompat.widget.AppCompatImageView imageView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.AppCompatTextView textView) {
        super(bindingComponent, root_, 0);
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
