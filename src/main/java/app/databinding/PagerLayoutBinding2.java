/*
 * Abstract binding for a layout with a ViewPager2, a linear tab strip, a title, a frame and two
 * plain views. The constructor stores each view passed in under a matching field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PagerLayoutBinding2 extends ViewDataBinding {

  public final ViewPager2 pager;

  public final LinearLayout tabStrip;

  public final TextView titleText;

  public final View divider;

  public final FrameLayout contentFrame;

  public final View separator;

  /**
   * divider and separator are both plain Views, and the constructor takes divider first.
   * Subclasses must keep that order, since a swap still compiles.
   */
  public PagerLayoutBinding2(DataBindingComponent bindingComponent, View root, View divider,
      FrameLayout contentFrame, LinearLayout tabStrip, TextView titleText, View separator,
      ViewPager2 pager) {
    // No observable local fields are declared.
    super(bindingComponent, root, 0);
    this.divider = divider;
    this.contentFrame = contentFrame;
    this.tabStrip = tabStrip;
    this.titleText = titleText;
    this.separator = separator;
    this.pager = pager;
  }
}
