/*
 * Concrete binding that maps a CoordinatorLayout root into nine slots. It passes seven views to
 * RatingCardBinding, and a text at slot 4 is only type-checked. Construction clears the root's
 * tag, tags the root with this binding and schedules one rebind. No variables exist, so that
 * rebind just clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RatingDetailBinding extends RatingCardBinding {

  /**
   * Eight ids fill slots 1 to 8, and slot 0 holds the root.
   */
  public static final SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131297453, 1);
    viewIdIndex.put(2131296833, 2);
    viewIdIndex.put(2131296738, 3);
    viewIdIndex.put(2131297765, 4);
    viewIdIndex.put(2131297509, 5);
    viewIdIndex.put(2131297280, 6);
    viewIdIndex.put(2131297750, 7);
    viewIdIndex.put(2131297500, 8);
  }

  /**
   * The constructor changes it to 1 before any read.
   */
  public long dirtyFlags = -1;

  public RatingDetailBinding(DataBindingComponent bindings, final View view) {
    // Sized 9 because the highest slot is 8.
    this(bindings, view, mapBindings(bindings, view, 9, null, viewIdIndex));
  }

  // Takes the views mapped from the layout; index 0 is the root.
  private RatingDetailBinding(DataBindingComponent bindings, View view, Object[] views) {
    // The parent order is root1, frame, ratingBar, divider, name, count, value. So slot 3 becomes
    // root, slot 2 frame, slot 6 ratingBar, slot 1 divider, slot 8 nameText, slot 5 countText and
    // slot 7 valueText.
    super(bindings, view, ((ConstraintLayout) views[3]),
        ((FrameLayout) views[2]),
        ((RatingBar) views[6]),
        (View) views[1],
        ((AppCompatTextView) views[8]),
        ((AppCompatTextView) views[5]),
        ((AppCompatTextView) views[7]));
    // Type-checked view that the binding does not keep.
    AppCompatTextView extraText = (AppCompatTextView) views[4];
    ((CoordinatorLayout) views[0]).setTag(null);
    // Marks the root with this binding after its tag is cleared.
    setRootTag(view);
    synchronized(this) {
      dirtyFlags = 1;
    }
    // Queues the first pass, which only resets the flag.
    requestRebind();
  }

  /**
   * With nothing to bind, the pass only marks the binding clean.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /**
   * Any non-zero flag reports pending work, and here the flag only ever holds 0 or 1.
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
