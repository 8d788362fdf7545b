/*
 * Connects one screen layout to the seven text views of ItemCompactBinding and has no data
 * variables or observed fields. The public constructor builds a 20-slot array with mapBindings and
 * viewIdToIndex. The private constructor picks seven slots and hands them to the base class, which
 * also exposes them under second names. dirtyFlags, guarded by this object's lock, records whether
 * a rebind is pending: the constructor and invalidateAll set it to 1, and executeBindings sets it
 * to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class ActivityHomeBinding extends ItemCompactBinding {
   // Maps view ids to their index in the bindings array
   public static final SparseIntArray viewIdToIndex;
   /**
    * hasPendingBindings reports true whenever this is not 0.
    */
   public long dirtyFlags;

   static {
      viewIdToIndex = new SparseIntArray();
      viewIdToIndex.put(2131297765, 1);
      viewIdToIndex.put(2131296954, 2);
      viewIdToIndex.put(2131296956, 3);
      viewIdToIndex.put(2131296955, 4);
      viewIdToIndex.put(2131296759, 5);
      viewIdToIndex.put(2131297024, 6);
      viewIdToIndex.put(2131296953, 7);
      viewIdToIndex.put(2131297025, 8);
      viewIdToIndex.put(2131297026, 9);
      viewIdToIndex.put(2131297546, 10);
      viewIdToIndex.put(2131297547, 11);
      viewIdToIndex.put(2131297548, 12);
      viewIdToIndex.put(2131297748, 13);
      viewIdToIndex.put(2131297703, 14);
      viewIdToIndex.put(2131297755, 15);
      viewIdToIndex.put(2131297501, 16);
      viewIdToIndex.put(2131297656, 17);
      viewIdToIndex.put(2131297612, 18);
      viewIdToIndex.put(2131297802, 19);
   }

   public ActivityHomeBinding(DataBindingComponent binding, View root) {
      // The array has 20 slots because the highest index in the map is 19; slot 0 is taken below
      // as the root ConstraintLayout.
      this(binding, root, mapBindings(binding, root, 20, null, viewIdToIndex));
   }

   private ActivityHomeBinding(DataBindingComponent binding, View root, Object[] bindings) {
      // Slots 18, 17, 14, 13, 15, 1 and 19 become title, subtitle, label, value, caption, footer
      // and note. For example, slot 18 becomes title, which the base class also stores as
      // tvIapAction, and slot 1 becomes footer, which it also stores as tvTitle.
      super(binding, root, (AppCompatTextView)bindings[18], (AppCompatTextView)bindings[17], (AppCompatTextView)bindings[14], (AppCompatTextView)bindings[13], (AppCompatTextView)bindings[15], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[19]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // Tags the root view with this binding so the binding can be found again from that view.
      setRootTag(root);
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      // Asks for executeBindings to run; until it does, hasPendingBindings returns true.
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
     * Sets dirtyFlags to 1 under the lock before scheduling the rebind, so a concurrent
     * hasPendingBindings never sees 0 in between.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every variable id because the layout has none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Reports no change for every field, in line with the zero observable fields passed to
     * ViewDataBinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
