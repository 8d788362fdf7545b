/*
 * Connects a row layout to the badge field of ItemBadgeBinding. The public constructor builds a
 * 4-slot array with mapBindings and viewIdToIndex, and the private constructor passes one slot to
 * the base class. dirtyFlags, guarded by this object's lock, is 1 while a rebind is pending and 0
 * after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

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

   public ItemHeaderBinding2(DataBindingComponent binding, View root) {
      // Four slots cover the root at index 0 and the three mapped views.
      this(binding, root, mapBindings(binding, root, 4, null, viewIdToIndex));
   }

   private ItemHeaderBinding2(DataBindingComponent binding, View root, Object[] bindings) {
      // Only slot 2 is kept, as badge; slots 1 and 3 are located but not passed on.
      super(binding, root, (AppCompatTextView)bindings[2]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      setRootTag(root);
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      // Schedules executeBindings, after which hasPendingBindings returns false.
      requestRebind();
   }

   // Clears the pending-binding flags
   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   // Reports whether any binding is still pending
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

    /**
     * Marks a rebind as pending and schedules it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every variable id because the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
