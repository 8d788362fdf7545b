/*
 * Holds one text view from a single layout and offers a static inflate that lets DataBindingUtil
 * build that layout and returns its binding as this type.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class LabelBaseBinding extends ViewDataBinding {
    public final AppCompatTextView text;

    /**
     * Stores the single view; zero observed fields are registered with ViewDataBinding.
     */
    public LabelBaseBinding(DataBindingComponent dataBindingComponent, View view, AppCompatTextView imageView) {
        super(dataBindingComponent, view, 0);
        this.text = imageView;
    }

    public static final int viewCount = 0;

    /**
     * The result is cast to LabelBaseBinding; root may be null, in which case the view gets no
     * parent.
     */
    public static LabelBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_iap_feature_item, root, attachToRoot);
    }
}
