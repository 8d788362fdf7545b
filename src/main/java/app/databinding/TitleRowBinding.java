/*
 * Holds one typed text view of an inflated layout. inflate builds item_list_number through
 * DataBindingUtil and returns it as this type, so the binding that layout maps to must be this
 * class or a subclass such as TitleRowSimpleBindingImpl.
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

public abstract class TitleRowBinding
    extends ViewDataBinding
{
    public static final int NONE = 0;
    public final AppCompatTextView textOne;

    public TitleRowBinding(DataBindingComponent component, View rootView, AppCompatTextView textOne) {
        super(component, rootView, 0);
        this.textOne = textOne;
    }

    public static TitleRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_list_number, root, attachToRoot);
    }
}
