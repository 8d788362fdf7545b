/*
 * Connects a status layout to the fields of ItemStatusBinding. The public constructor builds a
 * 6-slot array with mapBindings and viewIdToIndex, and the private constructor passes slot 0 and
 * four mapped slots to the base class. dirtyFlags, guarded by this object's lock, marks a pending
 * rebind: the constructor and invalidateAll set it to 1, and executeBindings sets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class FragmentStatusBinding extends ItemStatusBinding {
   // Maps view ids to their index in the bindings array
   public static final SparseIntArray viewIdToIndex;
   public long dirtyFlags;

   static {
      viewIdToIndex = new SparseIntArray();
      viewIdToIndex.put(2131297518, 1);
      viewIdToIndex.put(2131296687, 2);
      viewIdToIndex.put(2131297500, 3);
      viewIdToIndex.put(2131297823, 4);
      viewIdToIndex.put(2131297680, 5);
   }

   public FragmentStatusBinding(DataBindingComponent binding, View root) {
      // Six slots hold the root at 0 and the five mapped views at 1 to 5.
      this(binding, root, mapBindings(binding, root, 6, null, viewIdToIndex));
   }

   private FragmentStatusBinding(DataBindingComponent binding, View root, Object[] bindings) {
      // Slot 0 becomes container, slot 3 primaryText, slot 1 secondaryText, slot 5 tertiaryText
      // and slot 4 divider; slot 2 is located but not passed on. The TextView casts also accept
      // AppCompatTextView views.
      super(binding, root, (ConstraintLayout)bindings[0], (android.widget.TextView)bindings[3], (android.widget.TextView)bindings[1], (android.widget.TextView)bindings[5], (View)bindings[4]);
      this.dirtyFlags = -1L;
      // container is the same view as slot 0, so this clears the root element's tag.
      this.container.setTag((Object)null);
      setRootTag(root);
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      // Schedules executeBindings, which resets dirtyFlags to 0.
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
