/*
 * Binds a twelve-slot progress layout. mapBindings places eleven views by id, and the constructor
 * passes all of them to ProgressBinding, the progress indicator first; it then clears the root's
 * tag and attaches itself to the root. No variables exist, so executeBindings only resets
 * dirtyFlags, which the constructor and invalidateAll set to 1 before requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class UploadProgressBinding extends ProgressBinding {
  /**
   * Values 1 to 11 are slots in the mapped array; slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131297765, 1);
    viewIdMap.put(2131297500, 2);
    viewIdMap.put(2131297567, 3);
    viewIdMap.put(2131297602, 4);
    viewIdMap.put(2131297715, 5);
    viewIdMap.put(2131297550, 6);
    viewIdMap.put(2131297704, 7);
    viewIdMap.put(2131297276, 8);
    viewIdMap.put(2131297568, 9);
    viewIdMap.put(2131297696, 10);
    viewIdMap.put(2131297710, 11);
  }

  public long dirtyFlags = -1;

  public UploadProgressBinding(DataBindingComponent component, View rootView) {
    // 12 is the largest map value, 11, plus the root slot.
    this(component, rootView, mapBindings(component, rootView, 12, null, viewIdMap));
  }

  private UploadProgressBinding(DataBindingComponent component, View rootView, Object[] objects) {
    // Position decides each field. Slot 8 becomes progressIndicator, slot 2 titleText and so
    // tvCancel, slot 6 subtitleText and tvTitle, and slot 3 detailText and tvDone. Slot 9 becomes
    // captionText, 4 footerText, 10 statusText, 7 amountText, 11 dateText, 5 noteText and 1
    // actionText.
    super(component, rootView, (com.google.android.material.progressindicator.LinearProgressIndicator) objects[8],
        (androidx.appcompat.widget.AppCompatTextView) objects[2],
        (androidx.appcompat.widget.AppCompatTextView) objects[6],
        (androidx.appcompat.widget.AppCompatTextView) objects[3],
        (androidx.appcompat.widget.AppCompatTextView) objects[9],
        (androidx.appcompat.widget.AppCompatTextView) objects[4],
        (androidx.appcompat.widget.AppCompatTextView) objects[10],
        (androidx.appcompat.widget.AppCompatTextView) objects[7],
        (androidx.appcompat.widget.AppCompatTextView) objects[11],
        (androidx.appcompat.widget.AppCompatTextView) objects[5],
        (androidx.appcompat.widget.AppCompatTextView) objects[1]);
    ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
    // Attaches this binding to rootView so the view leads back to it.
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
    // Reads the flag under the lock that executeBindings and invalidateAll also take.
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
        // Declines every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
