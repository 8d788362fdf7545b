package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding that maps a ConstraintLayout root into five slots. It passes an edit text, an
 * image, a switch and a text view to BaseFormBinding in that order. Construction clears the root's
 * tag, tags the root with this binding and schedules one rebind. With no variables, the rebind
 * only clears dirtyFlags.
 */
public final class ItemEditSwitchBinding extends BaseFormBinding {

  /**
   * Four ids fill slots 1 to 4. Slot 0 is the root, which is why mapBindings is sized 5.
   */
  public static final SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131297008, 1);
    viewIdIndex.put(2131297329, 2);
    viewIdIndex.put(2131296883, 3);
    viewIdIndex.put(2131297475, 4);
  }

  /**
   * Overwritten with 1 in the constructor.
   */
  public long dirtyFlags = -1;

  public ItemEditSwitchBinding(DataBindingComponent bindings, final View view) {
    this(bindings, view, mapBindings(bindings, view, 5, null, viewIdIndex));
  }

  // Takes the views mapped from the layout; index 0 is the root.
  private ItemEditSwitchBinding(DataBindingComponent bindings, View view, Object[] views) {
    // Slot 3 goes first, then slots 1, 2 and 4. This order must match BaseFormBinding's
    // constructor, and each cast throws if the layout holds another type at that slot.
    super(bindings, view, (AppCompatEditText) views[3], (AppCompatImageView) views[1],
        (SwitchCompat) views[2], (AppCompatTextView) views[4]);
    ((ConstraintLayout) views[0]).setTag(null);
    // Runs after the root's tag is cleared, so the binding reference replaces the tag mapBindings
    // read.
    setRootTag(view);
    synchronized(this) {
      dirtyFlags = 1;
    }
    // The first scheduled pass only resets dirtyFlags.
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /**
   * Both the constructor and invalidateAll set the flag to 1, and executeBindings sets it back to
   * 0.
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
