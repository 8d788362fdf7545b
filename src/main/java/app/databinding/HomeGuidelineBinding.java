/*
 * Binds a twelve-slot layout. mapBindings places the views by id, and the constructor passes an
 * image and five text views up to StatusBarBinding. It casts a nested ConstraintLayout, two
 * Guidelines, an image and a text view only to check their types. With no variables, a bind pass
 * just clears dirtyFlags, which the constructor and invalidateAll set before requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class HomeGuidelineBinding extends StatusBarBinding {
  /**
   * Values 1 to 11 name array slots; for example, the id mapped to 1 fills slot 1, which becomes
   * iconImage.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131297008, 1);
    viewIdMap.put(2131297093, 2);
    viewIdMap.put(2131297705, 3);
    viewIdMap.put(2131296941, 4);
    viewIdMap.put(2131296937, 5);
    viewIdMap.put(2131296778, 6);
    viewIdMap.put(2131297706, 7);
    viewIdMap.put(2131297707, 8);
    viewIdMap.put(2131297708, 9);
    viewIdMap.put(2131297746, 10);
    viewIdMap.put(2131297519, 11);
  }

  public long dirtyFlags = -1;

  public HomeGuidelineBinding(DataBindingComponent component, View rootView) {
    // 12 slots: map values 1 to 11 plus slot 0 for the root.
    this(component, rootView, mapBindings(component, rootView, 12, null, viewIdMap));
  }

  private HomeGuidelineBinding(DataBindingComponent component, View rootView, Object[] objects) {
    // Argument order follows StatusBarBinding: slot 11 goes to tvContinue, 7 to tvPurposeCall, 8
    // to tvPurposeText, 9 to tvPurposeVerify and 10 to tvStatement.
    super(component, rootView, (androidx.appcompat.widget.AppCompatImageView) objects[1],
        (androidx.appcompat.widget.AppCompatTextView) objects[11],
        (androidx.appcompat.widget.AppCompatTextView) objects[7],
        (androidx.appcompat.widget.AppCompatTextView) objects[8],
        (androidx.appcompat.widget.AppCompatTextView) objects[9],
        (androidx.appcompat.widget.AppCompatTextView) objects[10]);
    // Only type-checked; these views have no field.
    ConstraintLayout layout = (ConstraintLayout) objects[6];
    Guideline guideline = (Guideline) objects[5];
    Guideline secondGuideline = (Guideline) objects[4];
    AppCompatImageView image = (AppCompatImageView) objects[2];
    AppCompatTextView text = (AppCompatTextView) objects[3];
    ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
    setRootTag(rootView);
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Takes the same lock as hasPendingBindings and invalidateAll, so the flag is read and written
    // consistently.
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
