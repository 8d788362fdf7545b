/*
 * Binds a five-slot form layout. mapBindings places the views by id, and the constructor passes
 * the input field and two text views up to EditFormBinding, checks one more text view's type and
 * clears the root's tag. A rebind is requested at construction and after invalidateAll. Because no
 * variables exist, executeBindings only resets dirtyFlags, so hasPendingBindings turns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LoginFormBinding extends EditFormBinding {
  /**
   * Each entry sends a layout id to a slot from 1 to 4; slot 0 is the root.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131297716, 1);
    viewIdMap.put(2131296892, 2);
    viewIdMap.put(2131297476, 3);
    viewIdMap.put(2131297477, 4);
  }

  public long dirtyFlags = -1;

  public LoginFormBinding(DataBindingComponent component, View rootView) {
    this(component, rootView, mapBindings(component, rootView, 5, null, viewIdMap));
  }

  private LoginFormBinding(DataBindingComponent component, View rootView, Object[] objects) {
    // Slot 2 is the input field. Slot 3 becomes both labelText and tvActionCancel, and slot 4 both
    // helperText and tvActionConfirm, because EditFormBinding aliases them.
    super(component, rootView, (androidx.appcompat.widget.AppCompatEditText) objects[2],
        (androidx.appcompat.widget.AppCompatTextView) objects[3],
        (androidx.appcompat.widget.AppCompatTextView) objects[4]);
    // Size 5 covers the root in slot 0 plus the four mapped views in slots 1 to 4.
        // Only type-checked; this view has no field.
    AppCompatTextView text = (AppCompatTextView) objects[1];
    ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
    // Attaches this binding to rootView once the root's tag is cleared, so the view leads back to
    // the binding.
    setRootTag(rootView);
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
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
        // Declines every variable id, so any code that sets a variable on this layout gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
