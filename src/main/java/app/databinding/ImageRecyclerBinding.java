package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import j0.b_2;
import j0.d_2;

/**
 * Image, list and two text views of one layout. Each field is final and is set once, in the order
 * the subclass passes them.
 */
public abstract class ImageRecyclerBinding extends d_2 {
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    /**
     * Holds 0, the same value the constructor passes as the third superclass argument.
     */
    public static final int emptyFlag = 0;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    public ImageRecyclerBinding(b_2 dataBindingComponent, View view, 
            AppCompatImageView appCompatImageView, 
            RecyclerView recyclerView, 
            AppCompatTextView appCompatTextView, 
            AppCompatTextView appCompatTextView2) {
        super(dataBindingComponent, view, 0);
        this.imageView = appCompatImageView;
        this.recyclerView = recyclerView;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }
}
