/*
 * Concrete binding for a six-slot header layout with no variables. mapBindings places the root in
 * slot 0 and the five id-mapped views in slots 1 to 5, and the image in slot 1 and the text view
 * in slot 5 go to the parent constructor. A dirty flag, set on construction and by invalidateAll,
 * schedules a rebind, and executeBindings clears it without binding anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ListItemHeaderBinding extends ImageTextBinding2 {

  /**
   * Initialised to -1 but overwritten with 1 before the constructor returns, so any nonzero value
   * means a rebind is pending.
   */
  public long dirtyFlags = -1;

  public ListItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexes));
  }

  private ListItemHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
      ((ConstraintLayout) bindings[0]).setTag(null);
      setRootTag(root);
      synchronized (this) {
        dirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public final void executeBindings() {
      synchronized(this) {
        dirtyFlags = 0x0;
      }
  }

  /**
   * Returns true from construction until the first executeBindings clears the flag, and true again
   * after each invalidateAll.
   */
  @Override
  public final boolean hasPendingBindings() {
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
}
