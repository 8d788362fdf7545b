/*
 * Holds an AppCompatImageView, a ProgressBar and an AppCompatTextView of a layout. The constructor
 * copies each argument into its final field in that order and registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseProgressBinding extends ViewDataBinding {
  public final AppCompatImageView mImageA;
  
  public final ProgressBar mProgressBar;
  
  public final AppCompatTextView mTextA;
  
  public BaseProgressBinding(DataBindingComponent paramBindingComponent, View paramView, AppCompatImageView paramAppCompatImageView, ProgressBar paramProgressBar, AppCompatTextView paramAppCompatTextView) {
    super(paramBindingComponent, paramView, 0);
    this.mImageA = paramAppCompatImageView;
    this.mProgressBar = paramProgressBar;
    this.mTextA = paramAppCompatTextView;
  }
}
