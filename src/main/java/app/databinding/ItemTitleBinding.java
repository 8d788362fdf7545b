/*
 * Abstract binding holding a title and a time text view, with an inflate helper for one fixed
 * layout resource.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class ItemTitleBinding extends ViewDataBinding {

    public static final int NO_RES = 0;

    public final android.widget.TextView titleText;

    public final android.widget.TextView timeText;

    public ItemTitleBinding(DataBindingComponent bindingComponent, View root_, android.widget.TextView titleText, android.widget.TextView timeText) {
        super(bindingComponent, root_, 0);
        this.titleText = titleText;
        this.timeText = timeText;
    }

    /**
     * DataBindingUtil chooses the binding class for the layout and the result is cast to
     * ItemTitleBinding. A layout bound to another class throws ClassCastException here.
     */
    public static ItemTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_send_img_select, root, attachToRoot);
    }
}
