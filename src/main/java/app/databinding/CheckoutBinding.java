/*
 * Concrete binding for a container layout with a coordinator, two frames and a divider. The public
 * constructor maps the root into four slots and hands them to CoordinatorBinding, which keeps the
 * frames and divider. It then clears the root frame's tag, tags the root with this binding and
 * schedules one rebind. Since there are no variables, a rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CheckoutBinding extends CoordinatorBinding {

  /**
   * Slots 1 to 3 are filled by id. Slot 0 is the root, which is why mapBindings is sized 4.
   */
  public static final SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131296813, 1);
    viewIdIndex.put(2131297457, 2);
    viewIdIndex.put(2131296834, 3);
  }

  /**
   * The -1 is overwritten with 1 inside the constructor before any other method can run.
   */
  public long dirtyFlags = -1;

  public CheckoutBinding(DataBindingComponent bindings, final View view) {
    // mapBindings must run before super, so its array is passed on through a chained constructor
    // instead of being stored in a local.
    this(bindings, view, mapBindings(bindings, view, 4, null, viewIdIndex));
  }

  // Takes the views mapped from the layout; index 0 is the root.
  private CheckoutBinding(DataBindingComponent bindings, View view, Object[] views) {
    // views[0] becomes contentFrame, views[3] becomes footerFrame and views[2] becomes divider.
    // Any slot whose view has a different type throws ClassCastException here.
    super(bindings, view,
        (FrameLayout) views[0],
        (CoordinatorLayout) views[1],
        (FrameLayout) views[3],
        (View) views[2]);
    // Clears the tag that mapBindings used to find the root frame, before setRootTag marks the
    // root with this binding.
    this.contentFrame.setTag(null);
    setRootTag(view);
    synchronized(this) {
      dirtyFlags = 1;
    }
    // Schedules the first binding pass, which only resets dirtyFlags to 0.
    requestRebind();
  }


  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /**
   * With no variables, this only reflects whether invalidateAll or the constructor has run since
   * the last binding pass.
   */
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
