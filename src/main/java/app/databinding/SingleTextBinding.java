/*
 * Declares the binding for layout_greeting_create, which holds one text view stored once by the
 * constructor; inflate creates the binding through DataBindingUtil.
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

public abstract class SingleTextBinding extends ViewDataBinding {

    /**
     * Passed to the base constructor as the count of observable fields, so none are tracked.
     */
    public static final int includeIndex;

    public final AppCompatTextView textView;

    static {
        includeIndex = 0;
    }

    public SingleTextBinding(DataBindingComponent diComponent, View root, AppCompatTextView textView) {
        super(diComponent, root, includeIndex);
        this.textView = textView;
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the view is returned unattached and root only supplies layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.layout_greeting_create, root, attachToRoot);
    }
}
