/*
 * Binds a layout with a ConstraintLayout root and one id-mapped text view. mapBindings fills a
 * two-slot array, and slot 1 goes to the superclass as mTextA. The root's tag is then cleared and
 * the root is linked to this binding before a first rebind is requested. executeBindings resets
 * the dirty flag and sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleTextBinding2 extends BaseSingleTextBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  // Nonzero while bindings are pending.
  public long mDirtyFlags;
  
  static {
    sViewsWithIds.put(2131297714, 1);
  }
  
  public SingleTextBinding2(DataBindingComponent paramBindingComponent, View paramView) {
    // A size of 2 covers the root at slot 0 and the single mapped id at slot 1.
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 2, null, sViewsWithIds));
  }
  
  // The views are mapped once and handed on to the superclass constructor.
  private SingleTextBinding2(DataBindingComponent paramBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramBindingComponent, paramView, (AppCompatTextView)paramArrayOfObject[1]);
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
      // Returns true until executeBindings runs, since the constructor leaves the flag at 1.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
