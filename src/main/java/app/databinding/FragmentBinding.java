/*
 * Concrete binding for a layout whose root is a ConstraintLayout holding one
 * FragmentContainerView. The public constructor maps the root into two slots and passes slot 1 to
 * FragmentHostBinding. It then clears the root's tag, tags the root with this binding and
 * schedules a rebind that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FragmentBinding extends FragmentHostBinding {

  /**
   * Its single id maps to slot 1. Slot 0 holds the root, so mapBindings is sized 2.
   */
  public static final SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131296930, 1);
  }

  /**
   * Replaced by 1 in the constructor before any method reads it.
   */
  public long dirtyFlags = -1;

  public FragmentBinding(DataBindingComponent bindings, final View view) {
    this(bindings, view, mapBindings(bindings, view, 2, null, viewIdIndex));
  }

  // Takes the views mapped from the layout; index 0 is the root.
  private FragmentBinding(DataBindingComponent bindings, View view, Object[] views) {
    // The container must sit at slot 1 and be a FragmentContainerView, or the cast throws
    // ClassCastException.
    super(bindings, view,
        (FragmentContainerView) views[1]);
    ((ConstraintLayout) views[0]).setTag(null);
    // Called after clearing the root's tag. Otherwise setRootTag would overwrite a tag that
    // mapBindings still relies on.
    setRootTag(view);
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * No variables are declared, so a binding pass has nothing to write and just marks the binding
   * clean.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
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
