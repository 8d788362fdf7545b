/*
 * Connects one screen layout to the view fields of ItemDetailBinding3. The layout has no data
 * variables and no observed fields. The public constructor walks the inflated view tree once
 * through mapBindings, which uses viewIdToIndex to place found views into a 14-slot array. The
 * private constructor then passes chosen slots up to the base class. The constructor,
 * invalidateAll, executeBindings and hasPendingBindings share dirtyFlags, and each reads or writes
 * it while holding this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class ActivityDetailBinding extends ItemDetailBinding3 {
   // Maps view ids to their index in the bindings array
   public static final SparseIntArray viewIdToIndex;
   /**
    * A value of 0 means nothing is pending, and any nonzero value makes hasPendingBindings return
    * true. It holds 1 after construction and after invalidateAll.
    */
   public long dirtyFlags;

   static {
      viewIdToIndex = new SparseIntArray();
      viewIdToIndex.put(2131297808, 1);
      viewIdToIndex.put(2131297105, 2);
      viewIdToIndex.put(2131297765, 3);
      viewIdToIndex.put(2131297526, 4);
      viewIdToIndex.put(2131297730, 5);
      viewIdToIndex.put(2131297527, 6);
      viewIdToIndex.put(2131297731, 7);
      viewIdToIndex.put(2131297529, 8);
      viewIdToIndex.put(2131297084, 9);
      viewIdToIndex.put(2131297700, 10);
      viewIdToIndex.put(2131297683, 11);
      viewIdToIndex.put(2131297519, 12);
      viewIdToIndex.put(2131297008, 13);
   }

   public ActivityDetailBinding(DataBindingComponent binding, View root) {
      // The array has 14 slots because the highest index in viewIdToIndex is 13; slot 0 is read
      // below as the root ConstraintLayout.
      this(binding, root, mapBindings(binding, root, 14, null, viewIdToIndex));
   }

   private ActivityDetailBinding(DataBindingComponent binding, View root, Object[] bindings) {
      // Slots 13, 12, 4, 6, 8, 11, 10 and 1 go to the base class, in that order, as icon, title,
      // subtitle, label, value, caption, footer and divider. For example, the view whose id maps
      // to 13 becomes icon and, through the base class, ivClose.
      super(binding, root, (AppCompatImageView)bindings[13], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[11], (AppCompatTextView)bindings[10], (View)bindings[1]);
      // This value is replaced by 1 under the lock below, before any rebind is requested.
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      setRootTag(root);
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      // Schedules executeBindings, which sets dirtyFlags back to 0.
      requestRebind();
   }

   // Clears the pending-binding flags
   @Override
   public final void executeBindings() {
      // No view properties are set because the layout declares no variables, so a run only marks
      // the binding as up to date.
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
     * Sets dirtyFlags to 1 and schedules a rebind, so hasPendingBindings returns true until
     * executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every variable id because this binding holds no variables.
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
