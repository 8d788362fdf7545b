/*
 * Binds a layout whose root is a FrameLayout with one mapped child. The constructor fills a
 * two-slot array, keeps the root as frameLayout and marks itself dirty. Nothing is bound, so
 * executeBindings only clears the flag that hasPendingBindings reads and invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameBinding extends EmptyStateBinding {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131297665, 1);
  }

  public final FrameLayout frameLayout;

  public long dirtyFlags = -1;

  public FrameBinding(DataBindingComponent component, View rootView) {
    this(component, rootView, mapBindings(component, rootView, 2, null, viewIdMap));
  }

  private FrameBinding(DataBindingComponent component, View rootView, Object[] objects) {
    // A count of 0 tells ViewDataBinding there are no observable fields to track, which matches
    // onFieldChange returning false.
    super(component, rootView, 0);
    // Size 2 covers the root in slot 0 and the single mapped view in slot 1.
        // Only type-checked; this view has no field.
    AppCompatTextView text = (AppCompatTextView) objects[1];
    // Slot 0 holds the root view, so frameLayout is the root itself; the cast throws
    // ClassCastException if the layout root is not a FrameLayout.
    this.frameLayout = (android.widget.FrameLayout) objects[0];
    this.frameLayout.setTag(null);
    // Stores this binding on the root view so the library can find it from the view.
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
        // requestRebind schedules executeBindings, which then clears the flag set just above.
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
