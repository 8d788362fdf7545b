/*
 * Concrete binding for a three-slot layout with no layout variables. mapBindings fills slot 0 with
 * the root and slots 1 and 2 with the views whose ids viewIndexes lists, and those two are cast
 * and passed to the parent constructor. A single dirty bit drives rebinding, and executeBindings
 * only clears it because there is nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AvatarItemBinding extends RoundedImageBinding {

  public long dirtyFlags = -1;

  public AvatarItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexes));
  }

  private AvatarItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Slot order follows viewIndexes: the first mapped id lands in bindings[1] and is cast to
      // RoundedImageView, and the second lands in bindings[2] and is cast to the text view.
      super(bindingComponent, root, (com.makeramen.roundedimageview.RoundedImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]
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
      viewIndexes.put(2131297056, 1);
      viewIndexes.put(2131297763, 2);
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
        // No variables are declared, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
