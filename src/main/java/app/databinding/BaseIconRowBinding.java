/*
 * Keeps one AppCompatImageView, three AppCompatTextViews and a plain View of a layout in final
 * fields. Each is assigned straight from the constructor arguments in order, and no observable
 * fields are registered.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIconRowBinding extends ViewDataBinding {
  public final AppCompatImageView mImageA;
  
  public final AppCompatTextView mTextA;
  
  public final AppCompatTextView mTextB;
  
  public final AppCompatTextView tvRewardCredit;
  
  /**
   * Declared only as View, so only the generic View methods apply to it without a cast.
   */
  public final View mViewA;
  
  public BaseIconRowBinding(DataBindingComponent paramBindingComponent, View paramView, AppCompatImageView paramAppCompatImageView, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2, AppCompatTextView paramAppCompatTextView3, View paramView1) {
    super(paramBindingComponent, paramView, 0);
    this.mImageA = paramAppCompatImageView;
    this.mTextA = paramAppCompatTextView1;
    this.mTextB = paramAppCompatTextView2;
    this.tvRewardCredit = paramAppCompatTextView3;
    this.mViewA = paramView1;
  }
}
