/*
 * Concrete binding that maps a ConstraintLayout root into three slots and passes an image and a
 * text view to BaseImageLabelBinding. Afterward it clears the root's tag, tags the root with this
 * binding and schedules one rebind. Because no variables exist, the rebind only sets dirtyFlags
 * back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemImageTextPairBinding extends BaseImageLabelBinding {

  /**
   * Two ids fill slots 1 and 2, leaving slot 0 for the root.
   */
  public static final SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131297053, 1);
    viewIdIndex.put(2131297732, 2);
  }

  /**
   * Replaced by 1 in the constructor.
   */
  public long dirtyFlags = -1;

  public ItemImageTextPairBinding(DataBindingComponent bindings, final View view) {
    // The size is 3 because slot 2 is the highest index.
    this(bindings, view, mapBindings(bindings, view, 3, null, viewIdIndex));
  }

  // Takes the views mapped from the layout; index 0 is the root.
  private ItemImageTextPairBinding(DataBindingComponent bindings, View view, Object[] views) {
    // Slot 1 must be an AppCompatImageView and slot 2 an AppCompatTextView, or construction throws
    // ClassCastException.
    super(bindings, view,
        (AppCompatImageView) views[1],
        (AppCompatTextView) views[2]);
    ((ConstraintLayout) views[0]).setTag(null);
    // Marks the root with this binding after its old tag is cleared.
    setRootTag(view);
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * Nothing is bound, so the pass just marks the instance clean under the lock.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /**
   * Non-zero means the constructor or invalidateAll has run since the last binding pass.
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
