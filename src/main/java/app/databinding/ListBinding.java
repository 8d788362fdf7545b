/*
 * Holds the views of a list screen: an image, a RecyclerView and two text views passed in by a
 * subclass. Each is stored under a generic name, and all but the RecyclerView are stored again
 * under a screen-specific alias.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {


    public static final int DIRTY_NONE = 0;

    public final androidx.appcompat.widget.AppCompatImageView icon;

    public final androidx.recyclerview.widget.RecyclerView list;

    public final androidx.appcompat.widget.AppCompatTextView labelFirst;

    public final androidx.appcompat.widget.AppCompatTextView labelSecond;

    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    public final androidx.appcompat.widget.AppCompatTextView tvTips;
    public final androidx.appcompat.widget.AppCompatTextView tvEmptyHistory;
    public ListBinding(DataBindingComponent bindingComponent, View root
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
        // The aliases share the objects above: ivBack is icon (t0), tvTips is labelFirst (t2) and
        // tvEmptyHistory is labelSecond (t3). The RecyclerView t1 has only the name list.
        this.ivBack = t0;
        this.tvTips = t2;
        this.tvEmptyHistory = t3;
    }
}
