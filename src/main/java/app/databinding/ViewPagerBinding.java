/*
 * Concrete binding that maps a ConstraintLayout root into eight slots and passes six views to
 * PagerLayoutBinding2. A Guideline at slot 1 is only type-checked. Construction then clears the
 * root's tag, tags the root with this binding and schedules a rebind. Since no variables exist,
 * the rebind only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ViewPagerBinding extends PagerLayoutBinding2 {
  /**
   * Seven ids fill slots 1 to 7, and slot 0 holds the root.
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
  /**
   * Overwritten with 1 inside the constructor.
   */
  public long dirtyFlags = -1;

  public ViewPagerBinding(DataBindingComponent bindings, final View view) {
    // Sized 8 so that slot 7 fits.
    this(bindings, view, mapBindings(bindings, view, 8, null, viewIdIndex));
  }

  // Takes the views mapped from the layout; index 0 is the root.
  private ViewPagerBinding(DataBindingComponent bindings, View view, Object[] views) {
    // The parent order is divider, contentFrame, tabStrip, titleText, separator, pager. So slot 2
    // becomes divider, 6 contentFrame, 4 tabStrip, 7 titleText, 5 separator and 3 pager. Slots 2
    // and 5 are both plain Views, so swapping them would still compile.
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
    // Marks the root with this binding after its tag is cleared.
    setRootTag(view);
    synchronized(this) {
      dirtyFlags = 1;
    }
    // Schedules one pass, which only resets the flag.
    requestRebind();
  }

  /**
   * No variables, so the pass writes nothing to the views.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  /**
   * Returns true from the constructor or invalidateAll until the next binding pass runs.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
