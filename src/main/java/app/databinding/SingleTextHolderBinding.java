/*
 * Declares the binding for layout_greeting_title, with one text view that the constructor stores
 * once; inflate builds the binding through DataBindingUtil.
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

public abstract class SingleTextHolderBinding extends ViewDataBinding {

    /**
     * Serves as the base constructor's count of observable fields, so none are tracked.
     */
    public static final int includeIndex;

    public final AppCompatTextView textView;

    static {
        includeIndex = 0;
    }

    public SingleTextHolderBinding(DataBindingComponent diComponent, View root, AppCompatTextView textView) {
        super(diComponent, root, includeIndex);
        this.textView = textView;
    }

    public static SingleTextHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view joins root or only takes layout
        // parameters from it.
        return DataBindingUtil.inflate(inflater, R.layout.layout_greeting_title, root, attachToRoot);
    }
}
