package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import binding.BindingComponent;
import binding.LayoutBinding;

/**
 * Holds an image, a ProgressBar and a text view. All three are final and set only by this
 * constructor.
 */
public abstract class BaseProgressBinding extends LayoutBinding {
  public final AppCompatImageView mImageA;
  
  public final ProgressBar mProgressBar;
  
  public final AppCompatTextView mTextA;
  
  public BaseProgressBinding(BindingComponent paramBindingComponent, View paramView, AppCompatImageView paramAppCompatImageView, ProgressBar paramProgressBar, AppCompatTextView paramAppCompatTextView) {
    super(paramBindingComponent, paramView, 0);
    this.mImageA = paramAppCompatImageView;
    this.mProgressBar = paramProgressBar;
    this.mTextA = paramAppCompatTextView;
  }
}
