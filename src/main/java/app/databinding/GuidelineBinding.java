/*
 * Concrete binding that maps a ConstraintLayout root into eight slots. It passes one image and
 * three texts to AbstractImageTextsBinding. Two guidelines and a second image are also cast, so
 * the layout must hold those types at those slots. After the super call it clears the root's tag,
 * tags the root with this binding and schedules a rebind. The rebind only resets the dirty flag,
 * because no variables exist.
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

public final class GuidelineBinding extends AbstractImageTextsBinding {
  /**
   * Seven ids map to slots 1 to 7, with slot 0 left for the root.
   */
  public static final SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131297008, 1);
    viewIdIndex.put(2131296959, 2);
    viewIdIndex.put(2131296957, 3);
    viewIdIndex.put(2131297060, 4);
    viewIdIndex.put(2131297692, 5);
    viewIdIndex.put(2131297690, 6);
    viewIdIndex.put(2131297689, 7);
  }
  /**
   * Set to 1 in the constructor, so the -1 is never seen.
   */
  public long dirtyFlags = -1;

  public GuidelineBinding(DataBindingComponent bindings, final View view) {
    // The size is 8 because the highest slot is 7. Any smaller size makes mapBindings throw.
    this(bindings, view, mapBindings(bindings, view, 8, null, viewIdIndex));
  }

  // Takes the views mapped from the layout; index 0 is the root.
  private GuidelineBinding(DataBindingComponent bindings, View view, Object[] views) {
    // The parent takes image, title, subtitle, detail. So views[1] becomes image, views[7] becomes
    // titleText, views[6] becomes subtitleText and views[5] becomes detailText.
    super(bindings, view,
        (AppCompatImageView) views[1],
        (AppCompatTextView) views[7],
        (AppCompatTextView) views[6],
        (AppCompatTextView) views[5]);
    // Type-checked views that the binding does not keep.
    Guideline guideline = (Guideline) views[3];
    // A view of another type at slot 2 throws ClassCastException during construction.
    Guideline secondGuideline = (Guideline) views[2];
    AppCompatImageView secondImage = (AppCompatImageView) views[4];
    ((ConstraintLayout) views[0]).setTag(null);
    // Marks the root with this binding, so the library can return it for that root later.
    setRootTag(view);
    synchronized(this) {
      dirtyFlags = 1;
    }
    // Schedules one binding pass, which only resets dirtyFlags to 0.
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  /**
   * Any non-zero flag counts as pending. In this class the flag only holds 0 or 1 once
   * constructed.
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
