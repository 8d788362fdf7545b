/*
 * Binds a five-slot layout without exposing any child view. mapBindings places four views by id,
 * and the constructor only checks their types, clears the root's tag and attaches itself to the
 * root. dirtyFlags goes from 1 at construction to 0 after executeBindings, and back to 1 through
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TitleBarBinding extends ProfileBaseBinding {
  /**
   * Slot 1 must hold an AppCompatImageView and slots 2 to 4 AppCompatTextViews, or the casts in
   * the constructor throw.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131297008, 1);
    viewIdMap.put(2131297712, 2);
    viewIdMap.put(2131297711, 3);
    viewIdMap.put(2131297475, 4);
  }

  public long dirtyFlags = -1;

  public TitleBarBinding(DataBindingComponent component, View rootView) {
    this(component, rootView, mapBindings(component, rootView, 5, null, viewIdMap));
  }

  private TitleBarBinding(DataBindingComponent component, View rootView, Object[] objects) {
    // Passes a local field count of 0 to ProfileBaseBinding, so no observable fields are tracked
    // and onFieldChange has nothing to handle.
    super(component, rootView, 0);
    // Size 5 covers the four mapped slots 1 to 4 plus the root in slot 0.
        // Only type-checked; these views have no field.
    AppCompatImageView image = (AppCompatImageView) objects[1];
    AppCompatTextView firstText = (AppCompatTextView) objects[4];
    AppCompatTextView secondText = (AppCompatTextView) objects[3];
    AppCompatTextView thirdText = (AppCompatTextView) objects[2];
    ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
    // After this call, the binding can be found from rootView.
    setRootTag(rootView);
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // Schedules the first bind pass, which resets the flag just set to 1.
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
        // Returns false for any variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
