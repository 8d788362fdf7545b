/*
 * Binds a layout whose root is a ScrollView, with twenty-four id-mapped views. mapBindings fills a
 * twenty-five-slot array, and the private constructor passes fifteen slots to BaseDetailBinding,
 * which stores each view under a lettered and a descriptive name. It then clears the root tag,
 * links the root to this binding and schedules a rebind. executeBindings only clears the single
 * dirty flag, and no variables or fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ScrollDetailBinding extends BaseDetailBinding {
  /**
   * Slots 1 to 24 each map one id; slot 0 is kept for the ScrollView root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  // Nonzero while bindings are pending.
  public long mDirtyFlags;
  
  static {
    sViewsWithIds.put(2131297765, 1);
    sViewsWithIds.put(2131297090, 2);
    sViewsWithIds.put(2131297534, 3);
    sViewsWithIds.put(2131297541, 4);
    sViewsWithIds.put(2131296762, 5);
    sViewsWithIds.put(2131297676, 6);
    sViewsWithIds.put(2131297526, 7);
    sViewsWithIds.put(2131297730, 8);
    sViewsWithIds.put(2131297527, 9);
    sViewsWithIds.put(2131297731, 10);
    sViewsWithIds.put(2131297529, 11);
    sViewsWithIds.put(2131296737, 12);
    sViewsWithIds.put(2131297677, 13);
    sViewsWithIds.put(2131297678, 14);
    sViewsWithIds.put(2131297542, 15);
    sViewsWithIds.put(2131296746, 16);
    sViewsWithIds.put(2131297539, 17);
    sViewsWithIds.put(2131297538, 18);
    sViewsWithIds.put(2131296744, 19);
    sViewsWithIds.put(2131297536, 20);
    sViewsWithIds.put(2131296745, 21);
    sViewsWithIds.put(2131297537, 22);
    sViewsWithIds.put(2131296743, 23);
    sViewsWithIds.put(2131297535, 24);
  }
  
  public ScrollDetailBinding(DataBindingComponent paramBindingComponent, View paramView) {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 25, null, sViewsWithIds));
  }
  
  // The views are mapped once and handed on to the superclass constructor.
  private ScrollDetailBinding(DataBindingComponent paramBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Layouts come from slots 23, 19, 21, 16 and 5, and text views from 7, 9, 11, 24, 20, 22, 18,
    // 17, 4 and 15. For example, slot 23 ends up as both mLayoutA and clCredit1300, and slot 4 as
    // both mTextI and tvCount.
    super(paramBindingComponent, paramView, (ConstraintLayout)paramArrayOfObject[23], (ConstraintLayout)paramArrayOfObject[19], (ConstraintLayout)paramArrayOfObject[21], (ConstraintLayout)paramArrayOfObject[16], (ConstraintLayout)paramArrayOfObject[5], (AppCompatTextView)paramArrayOfObject[7], (AppCompatTextView)paramArrayOfObject[9], (AppCompatTextView)paramArrayOfObject[11], (AppCompatTextView)paramArrayOfObject[24], (AppCompatTextView)paramArrayOfObject[20], (AppCompatTextView)paramArrayOfObject[22], (AppCompatTextView)paramArrayOfObject[18], (AppCompatTextView)paramArrayOfObject[17], (AppCompatTextView)paramArrayOfObject[4], (AppCompatTextView)paramArrayOfObject[15]);
    // -1 marks all flag bits dirty until the locked write below sets the flag to 1.
    this.mDirtyFlags = -1L;
    ((ScrollView)paramArrayOfObject[0]).setTag(null);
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

    /**
     * No layout variables exist here, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
