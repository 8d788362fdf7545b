/*
 * Concrete binding for a six-slot checkable-row layout with no variables. mapBindings walks the
 * inflated tree, puts the root in slot 0 and the five id-mapped views in slots 1 to 5, and the
 * constructor casts them in the order the parent class expects. dirtyFlags is the only state: it
 * is set when a rebind is requested and cleared by executeBindings, which binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CheckableItemBinding extends CheckBoxBinding {

  public long dirtyFlags = -1;

  public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexes));
  }

  private CheckableItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Argument order differs from slot order: the check box comes from slot 5 and the four text
      // views from slots 4, 1, 3 and 2, in that order. Any change to viewIndexes therefore needs a
      // matching change to these casts.
      super(bindingComponent, root, (com.google.android.material.checkbox.MaterialCheckBox) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[4], 
            (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[3], 
            (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
      // later; the setTag(null) just before clears the tag the root carried for mapping.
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
      viewIndexes.put(2131297609, 1);
      viewIndexes.put(2131297671, 2);
      viewIndexes.put(2131297610, 3);
      viewIndexes.put(2131297568, 4);
      viewIndexes.put(2131296720, 5);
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
