/*
 * Concrete binding that maps a ConstraintLayout root into five slots. It passes an image and two
 * texts to ItemTextsBinding, which stores the image as ivPoster. The image at slot 1 is only cast
 * to check its type. The constructor then clears the root's tag, tags the root with this binding
 * and schedules a rebind that only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemImageTextsBinding extends ItemTextsBinding {

  /**
   * Four ids take slots 1 to 4, and slot 0 is the root.
   */
  public static final SparseIntArray viewIdIndex;

  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131297103, 1);
    viewIdIndex.put(2131297090, 2);
    viewIdIndex.put(2131297638, 3);
    viewIdIndex.put(2131297637, 4);
  }

  /**
   * Set to 1 by the constructor.
   */
  public long dirtyFlags = -1;

  public ItemImageTextsBinding(DataBindingComponent bindings, final View view) {
    // Sized 5 so that slot 4 fits.
    this(bindings, view, mapBindings(bindings, view, 5, null, viewIdIndex));
  }

  // Takes the views mapped from the layout; index 0 is the root.
  private ItemImageTextsBinding(DataBindingComponent bindings, View view, Object[] views) {
    // The image passed up is views[2], not views[1]. Title is views[4] and subtitle is views[3],
    // matching ItemTextsBinding's title-then-subtitle order.
    super(bindings, view,
            (AppCompatImageView) views[2],
            (AppCompatTextView) views[4],
            (AppCompatTextView) views[3]);
    // Type-checked view that the binding does not keep.
    AppCompatImageView secondImage = (AppCompatImageView) views[1];
    ((ConstraintLayout) views[0]).setTag(null);
    // The binding is tagged on the root only after the root's own tag is cleared.
    setRootTag(view);
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }


  /**
   * No variables, so a pass only resets the flag.
   */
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
