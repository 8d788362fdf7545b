/*
 * Concrete binding for a five-slot list row with no variables. mapBindings puts the root in slot 0
 * and the four id-mapped views in slots 1 to 4, which the constructor casts to an image, a
 * RecyclerView and two text views for the parent class. The only state is a single dirty bit,
 * raised on construction and by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ListItemRowBinding extends ListItemBinding2 {

  public long dirtyFlags = -1;

  public ListItemRowBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
  }

  private ListItemRowBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // The RecyclerView is read from slot 4 but passed second, between the image from slot 1 and
      // the text views from slots 2 and 3.
      super(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[4], 
            (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3]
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
      // Keys are resource ids and values are slot indexes. An id missing from the inflated tree
      // leaves its slot null, and the cast passes that null on.
      viewIndexes.put(2131296999, 1);
      viewIndexes.put(2131297530, 2);
      viewIndexes.put(2131297571, 3);
      viewIndexes.put(2131297313, 4);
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
