/*
 * Concrete binding for a sixteen-slot search bar layout with no variables. mapBindings fills slot
 * 0 with the root and slots 1 to 15 with the views whose ids viewIndexes lists. The constructor
 * casts thirteen arguments from these slots into image views, an edit text, layouts, a list and
 * text views for the parent constructor. Rebinding is tracked by one dirty bit that
 * executeBindings clears without binding anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SearchBarBinding3 extends EditListBinding {

  public long dirtyFlags = -1;

  public SearchBarBinding3(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIndexes));
  }

  private SearchBarBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Slots are taken in the order 12, 15, 5, 14, 1, 9, 6, 3, 2, 10, 7, 8, 4. Slot 5 must be a
      // ConstraintLayout and slot 14 an AppCompatEditText, so any id change in viewIndexes must
      // keep those types or the cast fails.
      super(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView) bindings[12], (androidx.appcompat.widget.AppCompatImageView) bindings[15], 
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (androidx.appcompat.widget.AppCompatEditText) bindings[14], (androidx.appcompat.widget.AppCompatImageView) bindings[1], 
            (androidx.appcompat.widget.AppCompatImageView) bindings[9], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[3], 
            (android.widget.LinearLayout) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[10], (android.widget.TextView) bindings[7], 
            (android.widget.TextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[4]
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
      viewIndexes.put(2131296999, 1);
      viewIndexes.put(2131297140, 2);
      viewIndexes.put(2131297097, 3);
      viewIndexes.put(2131297729, 4);
      viewIndexes.put(2131296807, 5);
      viewIndexes.put(2131297010, 6);
      viewIndexes.put(2131297649, 7);
      // This id also appears in CheckableItemBinding's table, but each SparseIntArray belongs to
      // its own class, so the slot numbers do not clash.
      viewIndexes.put(2131297671, 8);
      viewIndexes.put(2131297001, 9);
      viewIndexes.put(2131297312, 10);
      viewIndexes.put(2131297117, 11);
      viewIndexes.put(2131296699, 12);
      viewIndexes.put(2131297135, 13);
      viewIndexes.put(2131296887, 14);
      viewIndexes.put(2131296700, 15);
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Any variable id is declined with false, since the layout declares no variables.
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
