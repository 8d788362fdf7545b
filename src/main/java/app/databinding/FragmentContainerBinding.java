/*
 * Binds a layout with a ConstraintLayout root and thirteen id-mapped views, five of which reach
 * the superclass. mapBindings places the root at slot 0 and each listed id at its slot. The
 * private constructor hands slots 4, 9, 1, 5 and 8 on as two layouts, two images and a text view,
 * then tags the root and requests a rebind. Binding state is one dirty flag, cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FragmentContainerBinding extends BaseImageBinding {
  /**
   * Slot numbers run from 1 to 13, so the array passed to mapBindings needs 14 entries.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  // Nonzero while bindings are pending.
  public long mDirtyFlags;
  
  static {
    sViewsWithIds.put(2131296999, 1);
    sViewsWithIds.put(2131297765, 2);
    sViewsWithIds.put(2131297091, 3);
    sViewsWithIds.put(2131296773, 4);
    sViewsWithIds.put(2131297086, 5);
    sViewsWithIds.put(2131297693, 6);
    sViewsWithIds.put(2131297066, 7);
    sViewsWithIds.put(2131297691, 8);
    sViewsWithIds.put(2131296781, 9);
    sViewsWithIds.put(2131297100, 10);
    sViewsWithIds.put(2131297741, 11);
    sViewsWithIds.put(2131297069, 12);
    sViewsWithIds.put(2131296930, 13);
  }
  
  public FragmentContainerBinding(DataBindingComponent paramBindingComponent, View paramView) {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 14, null, sViewsWithIds));
  }
  
  // The views are mapped once and handed on to the superclass constructor.
  private FragmentContainerBinding(DataBindingComponent paramBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // For example, slot 1 becomes ivBack in the superclass and slot 8 becomes its mTextA.
    super(paramBindingComponent, paramView, (ConstraintLayout)paramArrayOfObject[4], (ConstraintLayout)paramArrayOfObject[9], (AppCompatImageView)paramArrayOfObject[1], (AppCompatImageView)paramArrayOfObject[5], (AppCompatTextView)paramArrayOfObject[8]);
    this.mDirtyFlags = -1L;
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    setRootTag(paramView);
    synchronized (this) {
      this.mDirtyFlags = 0x1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      } 
      return false;
    } 
  }
  
  /**
   * Clears the flag under the lock; no view content is set here, so the views keep what was
   * inflated.
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No fields are observed, so a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
