/*
 * Base binding for a header image, a title and a RecyclerView list; a subclass supplies the three
 * views it found. inflate lets DataBindingUtil create the binding registered for the
 * fragment_country_region_num layout.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

/**
 * Views are kept as passed and never reassigned; the argument order here fixes which subclass slot
 * feeds each field.
 */
public abstract class RecyclerListBinding2 extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final static int sIncludeId = 0;

    public RecyclerListBinding2(DataBindingComponent bindingComponent, View root
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public static RecyclerListBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this type, so the binding behind that layout must extend
        // it or a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_country_region_num, root, attachToRoot);
    }

    /**
     * Another name for recyclerView; it returns the same view.
     */
    public androidx.recyclerview.widget.RecyclerView getRvCountries() {
        return recyclerView;
    }
}
