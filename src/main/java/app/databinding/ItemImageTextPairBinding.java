package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j0.b_2;
import j0.d_2;

public final class ItemImageTextPairBinding extends BaseImageLabelBinding {

  /**
   * Two entries map to slots 1 and 2. Slot 0 is the root.
   */
  public static final SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131297053, 1);
    viewIdIndex.put(2131297732, 2);
  }

  public long dirtyFlags = -1;

  public ItemImageTextPairBinding(b_2 bindings, final View view) {
    // The count 3 covers slots 0 to 2, which the constructor reads.
    this(bindings, view, d_2.j(view, 3, viewIdIndex));
  }

  // Takes the views mapped from the layout; index 0 is the root.
  private ItemImageTextPairBinding(b_2 bindings, View view, Object[] views) {
    // Both views are kept. A view of the wrong type fails here with ClassCastException.
    super(bindings, view,
        (AppCompatImageView) views[1],
        (AppCompatTextView) views[2]);
    ((ConstraintLayout) views[0]).setTag(null);
    l(view);
    synchronized(this) {
      // This is under the lock shared with f() and g(), so g() sees the 1 until f() runs.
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
