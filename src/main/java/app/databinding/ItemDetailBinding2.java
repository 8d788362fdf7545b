/*
 * Binds a layout with a ConstraintLayout root and fourteen id-mapped views. Ten of the fifteen
 * mapped slots are cast and passed to the superclass as one image view, seven text views and two
 * plain Views. The constructor then clears the root's tag, links the root to this binding and
 * schedules a rebind, while executeBindings only resets the dirty flag. No variables or observable
 * fields are handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemDetailBinding2 extends ListItemBindingBase {
  /**
   * Keys are view ids and values are slots in the array that mapBindings returns; the highest
   * value, 14, fixes the array size at 15.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  // Nonzero while bindings are pending.
  public long mDirtyFlags;
  
  static {
    sViewsWithIds.put(2131297808, 1);
    sViewsWithIds.put(2131297653, 2);
    sViewsWithIds.put(2131297040, 3);
    sViewsWithIds.put(2131297654, 4);
    sViewsWithIds.put(2131297502, 5);
    sViewsWithIds.put(2131296915, 6);
    sViewsWithIds.put(2131297497, 7);
    sViewsWithIds.put(2131297721, 8);
    sViewsWithIds.put(2131297639, 9);
    sViewsWithIds.put(2131297786, 10);
    sViewsWithIds.put(2131297658, 11);
    sViewsWithIds.put(2131296923, 12);
    sViewsWithIds.put(2131297675, 13);
    sViewsWithIds.put(2131297475, 14);
  }
  
  public ItemDetailBinding2(DataBindingComponent paramBindingComponent, View paramView) {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 15, null, sViewsWithIds));
  }
  
  // The views are mapped once and handed on to the superclass constructor.
  private ItemDetailBinding2(DataBindingComponent paramBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Views at slots 1 and 13 are cast only to View. A slot whose view has a different type than
    // its cast would throw ClassCastException here.
    super(paramBindingComponent, paramView, (AppCompatImageView)paramArrayOfObject[3], (AppCompatTextView)paramArrayOfObject[14], (AppCompatTextView)paramArrayOfObject[7], (AppCompatTextView)paramArrayOfObject[9], (AppCompatTextView)paramArrayOfObject[2], (AppCompatTextView)paramArrayOfObject[4], (AppCompatTextView)paramArrayOfObject[8], (AppCompatTextView)paramArrayOfObject[10], (View)paramArrayOfObject[1], (View)paramArrayOfObject[13]);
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
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }

    /**
     * Resets the flag to 1 and asks for a rebind, which makes hasPendingBindings return true again
     * until executeBindings runs.
     */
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
