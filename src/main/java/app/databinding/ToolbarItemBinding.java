/*
 * Concrete binding for a six-slot toolbar item layout with no variables. mapBindings puts the root
 * in slot 0 and five id-mapped views in slots 1 to 5. The title from slot 5, the icon from slot 2
 * and the root itself are then passed up. A dirty bit, set on construction and by invalidateAll,
 * drives a rebind that only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ToolbarItemBinding extends ToolbarItemBaseBinding {

  public long dirtyFlags = -1;

  public ToolbarItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexes));
  }

  private ToolbarItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Unlike the sibling bindings, this one keeps the root ConstraintLayout from slot 0 as
      // rootLayout, so its tag is cleared through that field.
      super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[2], 
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
      this.rootLayout.setTag(null);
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
      viewIndexes.put(2131297022, 1);
      viewIndexes.put(2131297008, 2);
      viewIndexes.put(2131297765, 3);
      viewIndexes.put(2131297518, 4);
      viewIndexes.put(2131296672, 5);
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Asks for a rebind after marking all bindings dirty; executeBindings then resets the flag
        // to 0.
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
