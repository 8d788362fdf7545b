/*
 * Holds the two text views of layout_contact_number_item. A subclass passes them in, and inflate
 * creates the layout with its binding through DataBindingUtil.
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

public abstract class TwoTextBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;


    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public TwoTextBaseBinding(DataBindingComponent bindingComponent, View view, AppCompatTextView head,
                                 AppCompatTextView headSubtext) {
        // 0 means no observable fields are tracked; head becomes firstText and headSubtext becomes
        // secondText.
        super(bindingComponent, view, 0);

        this.firstText = head;
        this.secondText = headSubtext;
    }

    /**
     * With attachToRoot false, the new view is not added to root, which then only supplies layout
     * parameters.
     */
    public static TwoTextBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_contact_number_item, root, attachToRoot);
    }
}
