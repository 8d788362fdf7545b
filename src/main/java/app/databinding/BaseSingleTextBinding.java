/*
 * Holds the single AppCompatTextView of a layout. A static helper inflates a fixed layout resource
 * through DataBindingUtil and returns the binding created for it.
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

public abstract class BaseSingleTextBinding extends ViewDataBinding {
  public static final int NO_ID = 0;
  
  public final AppCompatTextView mTextA;
  
  public BaseSingleTextBinding(DataBindingComponent paramBindingComponent, View paramView, AppCompatTextView paramAppCompatTextView) {
    super(paramBindingComponent, paramView, 0);
    this.mTextA = paramAppCompatTextView;
  }

    /**
     * The generic result is inferred as BaseSingleTextBinding from the return type, so if the
     * layout's binding has another type, this call fails with a ClassCastException.
     */
    public static BaseSingleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_region_code_item, root, attachToRoot);
    }
}
