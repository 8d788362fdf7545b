/*
 * Binds a layout with a ConstraintLayout root and seven id-mapped views. mapBindings fills an
 * eight-slot array; the private constructor casts slot 1 to an image view and slots 2 to 7 to text
 * views, in order, for the superclass. It then clears the root's tag, links the root to this
 * binding and requests a rebind. A single dirty flag is the only binding state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CardIconBinding extends CounterBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  // Nonzero while bindings are pending.
  public long mDirtyFlags;
  
  static {
    sViewsWithIds.put(2131297021, 1);
    sViewsWithIds.put(2131297532, 2);
    sViewsWithIds.put(2131297582, 3);
    sViewsWithIds.put(2131297583, 4);
    sViewsWithIds.put(2131297584, 5);
    sViewsWithIds.put(2131297585, 6);
    sViewsWithIds.put(2131297699, 7);
  }
  
  public CardIconBinding(DataBindingComponent paramBindingComponent, View paramView) {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 8, null, sViewsWithIds));
  }
  
  // The views are mapped once and handed on to the superclass constructor.
  private CardIconBinding(DataBindingComponent paramBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramBindingComponent, paramView, (AppCompatImageView)paramArrayOfObject[1], (AppCompatTextView)paramArrayOfObject[2], (AppCompatTextView)paramArrayOfObject[3], (AppCompatTextView)paramArrayOfObject[4], (AppCompatTextView)paramArrayOfObject[5], (AppCompatTextView)paramArrayOfObject[6], (AppCompatTextView)paramArrayOfObject[7]);
    // -1 sets every flag bit while the superclass and tags are set up; the locked write below
    // narrows it to 1 before the rebind is requested.
    this.mDirtyFlags = -1L;
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    setRootTag(paramView);
    synchronized (this) {
      this.mDirtyFlags = 0x1L;
    } 
    requestRebind();
  }
  
  /**
   * Reports true from construction, or from invalidateAll, until executeBindings has run.
   */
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
     * Returns false for every id, which tells the caller that no variable was taken.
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
