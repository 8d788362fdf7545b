/*
 * Keeps two ConstraintLayouts, two AppCompatImageViews and one AppCompatTextView of a layout. Each
 * is stored from the matching constructor argument, and no observable fields are registered.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageBinding extends ViewDataBinding {
  public final ConstraintLayout mLayoutA;
  
  public final ConstraintLayout mLayoutB;
  
  public final AppCompatImageView ivBack;
  
  public final AppCompatImageView mImageB;
  
  public final AppCompatTextView mTextA;
  
  /**
   * The two image views arrive in order: the first becomes ivBack and the second mImageB, so
   * swapping the arguments swaps which field points to which view.
   */
  public BaseImageBinding(DataBindingComponent paramBindingComponent, View paramView, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, AppCompatImageView paramAppCompatImageView1, AppCompatImageView paramAppCompatImageView2, AppCompatTextView paramAppCompatTextView) {
    super(paramBindingComponent, paramView, 0);
    this.mLayoutA = paramConstraintLayout1;
    this.mLayoutB = paramConstraintLayout2;
    this.ivBack = paramAppCompatImageView1;
    this.mImageB = paramAppCompatImageView2;
    this.mTextA = paramAppCompatTextView;
  }
}
