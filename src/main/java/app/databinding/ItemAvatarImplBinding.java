/*
 * A concrete ItemAvatarBinding whose constructor takes views that have already been found instead
 * of walking the view tree itself. The static mapViews helper can build such a view array from a
 * root using viewIdToIndex. dirtyFlags, guarded by this object's lock, reports pending work;
 * executeBindings sets it to 0 and invalidateAll sets it to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

public final class ItemAvatarImplBinding extends ItemAvatarBinding {
   // Maps view ids to their index in the bindings array
   public static final SparseIntArray viewIdToIndex;
   /**
    * The constructor never writes this field, so it starts at 0 and hasPendingBindings returns
    * false until invalidateAll runs.
    */
   public long dirtyFlags;

   static {
      viewIdToIndex = new SparseIntArray();
      viewIdToIndex.put(2131297016, 1);
      viewIdToIndex.put(2131297510, 2);
      viewIdToIndex.put(2131297512, 3);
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
    * Passes all four views straight to ItemAvatarBinding; it does not tag the root or request a
    * rebind.
    */
   public ItemAvatarImplBinding(DataBindingComponent binding, View root, ConstraintLayout container, CircleImageView avatar, AppCompatTextView nameText, AppCompatTextView detailText) {
      super(binding, root, container, avatar, nameText, detailText);
   }

    /**
     * Sets dirtyFlags to 1 and schedules a rebind; afterwards hasPendingBindings returns true
     * until executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The caller chooses the array size. Because the map uses indices 1 to 3, a size of 4 gives
     * every mapped view a slot, with slot 0 as the root.
     */
    public static Object[] mapViews(DataBindingComponent bindingComponent, View root, int numBindings) {
        return mapBindings(bindingComponent, root, numBindings, null, viewIdToIndex);
    }
}
