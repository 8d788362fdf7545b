package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j0.b_2;
import j0.d_2;

public final class ItemImageTextsBinding extends ItemTextsBinding {

  public static final SparseIntArray viewIdIndex;

  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131297103, 1);
    viewIdIndex.put(2131297090, 2);
    viewIdIndex.put(2131297638, 3);
    viewIdIndex.put(2131297637, 4);
  }

  public long dirtyFlags = -1;

  public ItemImageTextsBinding(b_2 bindings, final View view) {
    // The count 5 covers slots 0 to 4.
    this(bindings, view, d_2.j(view, 5, viewIdIndex));
  }

  // Takes the views mapped from the layout; index 0 is the root.
  private ItemImageTextsBinding(b_2 bindings, View view, Object[] views) {
    // Title is slot 4 and subtitle is slot 3, the reverse of their map order. Slot 1 is only
    // type-checked below.
    super(bindings, view,
            (AppCompatImageView) views[2],
            (AppCompatTextView) views[4],
            (AppCompatTextView) views[3]);
    // Type-checked view that the binding does not keep.
    AppCompatImageView secondImage = (AppCompatImageView) views[1];
    ((ConstraintLayout) views[0]).setTag(null);
    l(view);
    synchronized (this) {
      // g() reports true from here until f() sets the flags back to 0.
      dirtyFlags = 1;
    }
    k();
  }


  @Override
  public final void f() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean g() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
