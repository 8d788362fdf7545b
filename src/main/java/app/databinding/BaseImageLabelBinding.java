/*
 * Holds typed references to an image and a text label, and inflates the layout they belong to. The
 * constructor keeps each view in a final field; inflate hands the parent and attach flag straight
 * to DataBindingUtil.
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

public abstract class BaseImageLabelBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseImageLabelBinding(DataBindingComponent bindingComponent, View root
           , AppCompatImageView imageView, AppCompatTextView labelView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.labelView = labelView;
    }
    public final AppCompatImageView imageView;
    public final AppCompatTextView labelView;

    /**
     * The result is assigned as a BaseImageLabelBinding, so the layout's binding class must extend
     * this class.
     */
    public static BaseImageLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_verify_service, root, attachToRoot);
    }
}
