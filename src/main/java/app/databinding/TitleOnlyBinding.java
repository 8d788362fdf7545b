/*
 * Abstract binding holding one title text view, with a static inflate that creates it from
 * layout_choose_num_item and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class TitleOnlyBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * Constant 0, not read by any code here.
     */
    public final static int sIncludeId = 0;

    public TitleOnlyBinding(DataBindingComponent bindingComponent, View root
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }

    /**
     * The binding generated for layout_choose_num_item must extend TitleOnlyBinding, since the
     * generic result is cast to it on return; with attachToRoot true, the inflated view is added
     * to root.
     */
    public static TitleOnlyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_choose_num_item, root, attachToRoot);
    }
}
