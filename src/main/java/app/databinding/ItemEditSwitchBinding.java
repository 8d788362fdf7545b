package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import j0.b_2;
import j0.d_2;

public final class ItemEditSwitchBinding extends BaseFormBinding {

  /**
   * Keys are layout view ids. Values are slots 1 to 4 in the views array that the private
   * constructor reads.
   */
  public static final SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131297008, 1);
    viewIdIndex.put(2131297329, 2);
    viewIdIndex.put(2131296883, 3);
    viewIdIndex.put(2131297475, 4);
  }

  /**
   * The constructor replaces -1 with 1 before it returns.
   */
  public long dirtyFlags = -1;

  public ItemEditSwitchBinding(b_2 bindings, final View view) {
    // The count 5 must exceed every slot read below, and the highest is 4.
    this(bindings, view, d_2.j(view, 5, viewIdIndex));
  }

  // Takes the views mapped from the layout; index 0 is the root.
  private ItemEditSwitchBinding(b_2 bindings, View view, Object[] views) {
    super(bindings, view, (AppCompatEditText) views[3], (AppCompatImageView) views[1],
        (SwitchCompat) views[2], (AppCompatTextView) views[4]);
    ((ConstraintLayout) views[0]).setTag(null);
    l(view);
    synchronized(this) {
      // This is set under the same lock that f() and g() take, so g() returns true until f()
      // clears it.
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
