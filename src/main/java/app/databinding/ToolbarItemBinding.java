package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import j0.b_2;
import j0.d_2;

public final class ToolbarItemBinding extends ToolbarItemBaseBinding {

  public long dirtyFlags = -1;

  public ToolbarItemBinding(b_2 bindingComponent, View root) {
      // 6 is one past the highest mapped slot (5).
      this(bindingComponent, root, d_2.j(root, 6, viewIndexes));
  }

  private ToolbarItemBinding(b_2 bindingComponent, View root,
      Object[] bindings) {
      // Slot 0 is passed in as rootLayout, unlike the sibling bindings that only cast it locally.
      super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[2], 
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
      // Same object as slot 0, so this clears the tag on that ConstraintLayout.
      this.rootLayout.setTag(null);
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
      viewIndexes.put(2131297022, 1);
      viewIndexes.put(2131297008, 2);
      viewIndexes.put(2131297765, 3);
      viewIndexes.put(2131297518, 4);
      viewIndexes.put(2131296672, 5);
  }
}
