/*
 * Declares the binding for fragment_verify_method, holding two plain views, an image and a text,
 * each stored once; inflate creates the binding through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class ViewPairBinding extends ViewDataBinding {

    /**
     * Passed to the base constructor as the count of observable fields, so none are tracked.
     */
    public static final int includeIndex;

    /**
     * Typed as View, so any widget can fill these slots; ProfileCardBinding passes slots 5 and 8.
     */
    public final View topDivider;
    public final View bottomDivider;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;

    static {
        includeIndex = 0;
    }

    public ViewPairBinding(DataBindingComponent diComponent, View root, View topDivider, View bottomDivider, AppCompatImageView icon, AppCompatTextView title) {
        super(diComponent, root, includeIndex);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.icon = icon;
        this.title = title;
    }

    public static ViewPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the view is added to root; with false, root only supplies layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_verify_method, root, attachToRoot);
    }
}
