package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import j0.b_2;
import j0.d_2;

public final class CheckableItemBinding extends CheckBoxBinding {

  public long dirtyFlags = -1;

  public CheckableItemBinding(b_2 bindingComponent, View root) {
      // 6 is one past the highest mapped slot (5).
      this(bindingComponent, root, d_2.j(root, 6, viewIndexes));
  }

  private CheckableItemBinding(b_2 bindingComponent, View root,
      Object[] bindings) {
      // Slot 5 must hold a MaterialCheckBox and slots 1 to 4 AppCompatTextViews, else the casts
      // throw ClassCastException.
      super(bindingComponent, root, (com.google.android.material.checkbox.MaterialCheckBox) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[4], 
            (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[3], 
            (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
      ((ConstraintLayout) bindings[0]).setTag(null);
      l(root);
      synchronized (this) {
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
      // Each id maps to one slot; calling put again with the same id replaces the earlier slot.
      viewIndexes.put(2131297609, 1);
      viewIndexes.put(2131297671, 2);
      viewIndexes.put(2131297610, 3);
      viewIndexes.put(2131297568, 4);
      viewIndexes.put(2131296720, 5);
  }
}
