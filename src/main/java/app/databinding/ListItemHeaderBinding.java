package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import j0.b_2;
import j0.d_2;

public final class ListItemHeaderBinding extends ImageTextBinding2 {

  public long dirtyFlags = -1;

  public ListItemHeaderBinding(b_2 bindingComponent, View root) {
      // 6 is one past the highest slot used (5); slot 0 is not in viewIndexes and is read as the
      // ConstraintLayout below.
      this(bindingComponent, root, d_2.j(root, 6, viewIndexes));
  }

  private ListItemHeaderBinding(b_2 bindingComponent, View root,
      Object[] bindings) {
      // Only slots 1 and 5 reach the ImageTextBinding2 constructor, in that order.
      super(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
      ((ConstraintLayout) bindings[0]).setTag(null);
      l(root);
      synchronized (this) {
        // Left nonzero so g() reports true until f() runs.
        dirtyFlags = 0x1L;
      }
      k();
  }

  @Override
  public final void f() {
      synchronized(this) {
        dirtyFlags = 0x0;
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


  // View ids mapped to their slot in the bindings array
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  static {
      viewIndexes.put(2131297008, 1);
      viewIndexes.put(2131296993, 2);
      viewIndexes.put(2131297554, 3);
      viewIndexes.put(2131297553, 4);
      viewIndexes.put(2131297550, 5);
  }
}
