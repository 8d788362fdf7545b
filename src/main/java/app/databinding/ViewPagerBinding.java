package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import j0.b_2;
import j0.d_2;

public final class ViewPagerBinding extends PagerLayoutBinding2 {
  /**
   * Slots run 1 to 7. Slot 0 is the root.
   */
  public static final SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131296953, 1);
    viewIdIndex.put(2131296657, 2);
    viewIdIndex.put(2131297837, 3);
    viewIdIndex.put(2131297134, 4);
    viewIdIndex.put(2131297809, 5);
    viewIdIndex.put(2131296921, 6);
    viewIdIndex.put(2131297520, 7);
  }
  public long dirtyFlags = -1;

  public ViewPagerBinding(b_2 bindings, final View view) {
    // The count 8 is one past the highest slot that the constructor reads.
    this(bindings, view, d_2.j(view, 8, viewIdIndex));
  }

  // Takes the views mapped from the layout; index 0 is the root.
  private ViewPagerBinding(b_2 bindings, View view, Object[] views) {
    // The order follows the superclass signature, not slot order: divider is slot 2, contentFrame
    // 6, tabStrip 4, titleText 7, separator 5, pager 3.
    super(bindings, view,
        (View) views[2],
        (FrameLayout) views[6],
        (LinearLayout) views[4],
        (TextView) views[7],
        (View) views[5],
        (ViewPager2) views[3]);
    // Type-checked view that the binding does not keep.
    Guideline guideline = (Guideline) views[1];
    ((ConstraintLayout) views[0]).setTag(null);
    l(view);
    synchronized(this) {
      // g() reports true from here until f() clears the flags.
      dirtyFlags = 1;
    }
    k();
  }

  @Override
  public final void f() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public final boolean g() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
