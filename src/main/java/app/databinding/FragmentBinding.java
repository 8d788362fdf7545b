package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import j0.b_2;
import j0.d_2;

public final class FragmentBinding extends FragmentHostBinding {

  /**
   * There is one entry, slot 1, for the container. Slot 0 is the root.
   */
  public static final SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131296930, 1);
  }

  public long dirtyFlags = -1;

  public FragmentBinding(b_2 bindings, final View view) {
    // The count 2 covers the root and the container slot.
    this(bindings, view, d_2.j(view, 2, viewIdIndex));
  }

  // Takes the views mapped from the layout; index 0 is the root.
  private FragmentBinding(b_2 bindings, View view, Object[] views) {
    super(bindings, view,
        (FragmentContainerView) views[1]);
    ((ConstraintLayout) views[0]).setTag(null);
    l(view);
    synchronized(this) {
      // g() returns true from here until f() resets the flags to 0.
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
