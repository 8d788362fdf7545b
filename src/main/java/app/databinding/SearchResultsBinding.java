/*
 * Binds a five-slot search layout. mapBindings places the views by id, and the constructor passes
 * an edit text, an image and a RecyclerView to SearchBarBinding, checks one text view's type and
 * attaches itself to the root. No variables exist, so executeBindings only clears the flag that
 * the constructor and invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SearchResultsBinding extends SearchBarBinding {
  /**
   * Maps layout ids to slots 1 to 4; changing a value moves that view to another slot, and so to
   * another field.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131297059, 1);
    viewIdMap.put(2131297765, 2);
    viewIdMap.put(2131296893, 3);
    viewIdMap.put(2131297305, 4);
  }

  public long dirtyFlags = -1;

  public SearchResultsBinding(DataBindingComponent component, View rootView) {
    this(component, rootView, mapBindings(component, rootView, 5, null, viewIdMap));
  }

  private SearchResultsBinding(DataBindingComponent component, View rootView, Object[] objects) {
    // Slot 3 becomes etSearch, slot 1 becomes ivMenu and slot 4 becomes listView; slot 2 has no
    // field.
    super(component, rootView, (androidx.appcompat.widget.AppCompatEditText) objects[3],
        (androidx.appcompat.widget.AppCompatImageView) objects[1],
        (androidx.recyclerview.widget.RecyclerView) objects[4]);
    // Size 5 covers the root in slot 0 plus the four mapped slots.
        // Only type-checked; this view has no field.
    AppCompatTextView text = (AppCompatTextView) objects[2];
    ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
    setRootTag(rootView);
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // Schedules the first bind pass; executeBindings then returns dirtyFlags to 0.
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads under the same lock that executeBindings and invalidateAll write under.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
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
