/*
 * Abstract base that keeps an image view, a RecyclerView and two text views of the
 * fragment_region_code_num layout, which its inflate helper creates through DataBindingUtil. The
 * constructor registers no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class ImageRecyclerBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    /**
     * Holds the same value as the literal 0 passed to super below; the constructor does not read
     * this constant.
     */
    public static final int emptyFlag = 0;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    public ImageRecyclerBinding(DataBindingComponent dataBindingComponent, View view, 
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

    public static ImageRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters, and a null root gives neither.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_region_code_num, root, attachToRoot);
    }
}
