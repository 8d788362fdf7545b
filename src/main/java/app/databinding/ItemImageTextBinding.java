package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding that maps a ConstraintLayout root into six slots. It passes one image and two
 * texts to BaseIconBinding. Two more views, at slots 2 and 3, are only cast to check their types.
 * Then it clears the root's tag, tags the root with this binding and schedules a rebind that only
 * clears the dirty flag.
 */
public final class ItemImageTextBinding extends BaseIconBinding {

  /**
   * Five ids take slots 1 to 5, and slot 0 holds the root.
   */
  public static final SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131297008, 1);
    viewIdIndex.put(2131296998, 2);
    viewIdIndex.put(2131297491, 3);
    viewIdIndex.put(2131297492, 4);
    viewIdIndex.put(2131297519, 5);
  }

  /**
   * The constructor sets it to 1 before anything reads it.
   */
  public long dirtyFlags = -1;

  public ItemImageTextBinding(DataBindingComponent bindings, final View view) {
    // Sized 6 because the highest slot used is 5.
    this(bindings, view, mapBindings(bindings, view, 6, null, viewIdIndex));
  }

  // Takes the views mapped from the layout; index 0 is the root.
  private ItemImageTextBinding(DataBindingComponent bindings, View view, Object[] views) {
    // Slot 1 is the image. Slots 4 and 5 are passed in that order to BaseIconBinding's two text
    // parameters, so swapping them would swap the texts.
    super(bindings, view,
        (AppCompatImageView) views[1],
        (AppCompatTextView) views[4],
        (AppCompatTextView) views[5]);
    // Type-checked views that the binding does not keep.
    AppCompatImageView secondImage = (AppCompatImageView) views[2];
    // Throws ClassCastException if slot 3 is not an AppCompatTextView.
    AppCompatTextView extraText = (AppCompatTextView) views[3];
    ((ConstraintLayout) views[0]).setTag(null);
    setRootTag(view);
    synchronized(this) {
      dirtyFlags = 1;
    }
    // Queues a single pass, which only resets the flag.
    requestRebind();
  }

  /**
   * With no variables, a binding pass writes nothing to the views.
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
