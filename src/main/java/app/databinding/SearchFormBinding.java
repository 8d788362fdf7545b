/*
 * Concrete binding that maps a ConstraintLayout root into twelve slots and passes eleven views to
 * SearchListBinding. SearchListBinding stores several of them under field names that differ from
 * their parameters. Construction then clears the root's tag, tags the root with this binding and
 * schedules one rebind. With no variables, that rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SearchFormBinding extends SearchListBinding {

  /**
   * Eleven ids take slots 1 to 11, and slot 0 is the root.
   */
  public static final SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131297059, 1);
    viewIdIndex.put(2131297062, 2);
    viewIdIndex.put(2131297058, 3);
    viewIdIndex.put(2131297140, 4);
    viewIdIndex.put(2131297097, 5);
    viewIdIndex.put(2131297729, 6);
    viewIdIndex.put(2131297376, 7);
    viewIdIndex.put(2131297040, 8);
    viewIdIndex.put(2131297558, 9);
    viewIdIndex.put(2131297479, 10);
    viewIdIndex.put(2131297307, 11);
  }

  /**
   * Replaced by 1 in the constructor.
   */
  public long dirtyFlags = -1;

  public SearchFormBinding(DataBindingComponent bindings, final View view) {
    // Sized 12 because slot 11 is the highest.
    this(bindings, view, mapBindings(bindings, view, 12, null, viewIdIndex));
  }

  // Takes the views mapped from the layout; index 0 is the root.
  private SearchFormBinding(DataBindingComponent bindings, View view, Object[] views) {
    // The parent order is backIcon, clearIcon, searchIcon, closeIcon, micIcon, and the slots
    // passed are 8, 3, 1, 2, 5. Slot 2 ends in ivMenu and slot 5 in ivMsgIndicator. Five image
    // views share a type, so only the slot choice keeps them apart.
    super(bindings, view, (AppCompatImageView) views[8],
        (AppCompatImageView) views[3],
        (AppCompatImageView) views[1],
        (AppCompatImageView) views[2],
        (AppCompatImageView) views[5],
        (LinearLayout) views[4],
        (RecyclerView) views[11],
        ((AppCompatSpinner) views[7]),
        ((AppCompatTextView) views[10]),
        ((AppCompatEditText) views[9]),
        (AppCompatTextView) views[6]);

    ((ConstraintLayout) views[0]).setTag(null);
    // Runs after the root's tag is cleared, so the binding replaces the tag mapBindings read.
    setRootTag(view);
    synchronized(this) {
      dirtyFlags = 1;
    }
    // Schedules one pass that only resets the flag.
    requestRebind();
  }

  /**
   * No variables exist, so the pass writes nothing.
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
