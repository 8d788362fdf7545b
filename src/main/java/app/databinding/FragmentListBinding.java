/*
 * Connects a list layout to the recyclerView and emptyText fields of ItemListBinding2. The public
 * constructor builds a 6-slot array through mapBindings and viewIdToIndex, and the private
 * constructor passes two slots to the base class. dirtyFlags, read and written under this object's
 * lock, is 1 while a rebind is pending and 0 once executeBindings has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class FragmentListBinding extends ItemListBinding2 {
   // Maps view ids to their index in the bindings array
   public static final SparseIntArray viewIdToIndex;
   /**
    * 1 after construction or invalidateAll, and 0 after executeBindings.
    */
   public long dirtyFlags;

   static {
      viewIdToIndex = new SparseIntArray();
      viewIdToIndex.put(2131297765, 1);
      viewIdToIndex.put(2131297746, 2);
      viewIdToIndex.put(2131297315, 3);
      viewIdToIndex.put(2131297789, 4);
      viewIdToIndex.put(2131297470, 5);
   }

   public FragmentListBinding(DataBindingComponent binding, View root) {
      // Six slots cover indices 0 to 5; slot 0 is taken below as the root ConstraintLayout.
      this(binding, root, mapBindings(binding, root, 6, null, viewIdToIndex));
   }

   private FragmentListBinding(DataBindingComponent binding, View root, Object[] bindings) {
      // Slot 3 must be a RecyclerView and slot 5 an AppCompatTextView, or the cast throws. Slots
      // 1, 2 and 4 are located but not passed on.
      super(binding, root, (RecyclerView)bindings[3], (AppCompatTextView)bindings[5]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      setRootTag(root);
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      // Schedules executeBindings, which clears dirtyFlags.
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
     * Marks the binding pending again and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every variable id because the layout declares no variables.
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
