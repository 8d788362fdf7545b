package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import j0.b_2;
import j0.d_2;

public final class RatingDetailBinding extends RatingCardBinding {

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

  public long dirtyFlags = -1;

  public RatingDetailBinding(b_2 bindings, final View view) {
    // The count 9 covers slots 0 to 8, so every entry in the map must stay below 9.
    this(bindings, view, d_2.j(view, 9, viewIdIndex));
  }

  // Takes the views mapped from the layout; index 0 is the root.
  private RatingDetailBinding(b_2 bindings, View view, Object[] views) {
    // Slot 3 becomes the root field, while slot 0, a CoordinatorLayout, is the root view. Slot 4
    // is the only mapped view that is not kept.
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
    l(view);
    synchronized(this) {
      // g() reports true from here until f() resets the flags to 0.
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
