package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j0.b_2;

public final class ItemHeaderBinding2 extends ItemBadgeBinding {
   // Maps view ids to their index in the bindings array
   public static final SparseIntArray viewIdToIndex;
   public long dirtyFlags;

   static {
      viewIdToIndex = new SparseIntArray();
      viewIdToIndex.put(2131297023, 1);
      viewIdToIndex.put(2131297543, 2);
      viewIdToIndex.put(2131297688, 3);
   }

   public ItemHeaderBinding2(b_2 binding, View root) {
      // Three mapped indices plus slot 0 for the root give 4.
      this(binding, root, j(root, 4, viewIdToIndex));
   }

   private ItemHeaderBinding2(b_2 binding, View root, Object[] bindings) {
      // Only slot 2 is kept, as badge. The root in slot 0 is used only to clear its tag.
      super(binding, root, (AppCompatTextView)bindings[2]);
      // All bits are set until the lock narrows the flags to 1 ahead of k().
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.l(root);
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.k();
   }

   // Clears the pending-binding flags
   @Override
   public final void f() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   // Reports whether any binding is still pending
   @Override
   public final boolean g() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }
}
