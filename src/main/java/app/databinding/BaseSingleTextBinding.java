package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import binding.BindingComponent;
import binding.LayoutBinding;

/**
 * Holds a single text view, set once by the constructor.
 */
public abstract class BaseSingleTextBinding extends LayoutBinding {
  public static final int NO_ID = 0;
  
  public final AppCompatTextView mTextA;
  
  public BaseSingleTextBinding(BindingComponent paramBindingComponent, View paramView, AppCompatTextView paramAppCompatTextView) {
    super(paramBindingComponent, paramView, 0);
    this.mTextA = paramAppCompatTextView;
  }
}
