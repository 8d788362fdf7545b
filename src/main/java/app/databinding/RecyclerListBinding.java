/*
 * Binds a layout around a single RecyclerView that callers pass in directly; mapViews builds the
 * view array without an id map. The constructor leaves dirtyFlags at 0 and requests no rebind, so
 * hasPendingBindings stays false until invalidateAll sets the flag.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RecyclerListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public long dirtyFlags;

  public RecyclerListBinding(DataBindingComponent component, View rootView,
      RecyclerView recyclerView) {
    super(component, rootView, 0);
    this.recyclerView = recyclerView;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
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
        // Schedules executeBindings, which clears the flag set above.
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

    public static Object[] mapViews(DataBindingComponent bindingComponent, View root, int numBindings) {
        // Passes a null id map, so views are not placed by id; numBindings sets the array length.
        return mapBindings(bindingComponent, root, numBindings, null, null);
    }
}
