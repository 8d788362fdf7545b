package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import j0.b_2;
import j0.d_2;

public final class CheckoutBinding extends CoordinatorBinding {

  public static final SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131296813, 1);
    viewIdIndex.put(2131297457, 2);
    viewIdIndex.put(2131296834, 3);
  }

  public long dirtyFlags = -1;

  public CheckoutBinding(b_2 bindings, final View view) {
    // The count 4 covers slots 0 to 3.
    this(bindings, view, d_2.j(view, 4, viewIdIndex));
  }

  // Takes the views mapped from the layout; index 0 is the root.
  private CheckoutBinding(b_2 bindings, View view, Object[] views) {
    // Slot 0, the root, is passed as contentFrame, so the root must be a FrameLayout. Clearing
    // contentFrame's tag below clears the root's tag.
    super(bindings, view,
        (FrameLayout) views[0],
        (CoordinatorLayout) views[1],
        (FrameLayout) views[3],
        (View) views[2]);
    this.contentFrame.setTag(null);
    l(view);
    synchronized(this) {
      // g() reports true from here until f() resets the flags.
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
