/*
 * Binds a layout whose root ConstraintLayout is itself one of the stored views. mapBindings fills
 * a six-slot array, and slots 1, 0, 5 and 4 become the image, the layout, the TextView and the
 * AppCompatTextView. The constructor clears the layout's tag through the superclass field, links
 * the root to this binding and schedules a rebind. executeBindings just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TitleBinding extends BaseTitleBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  // Nonzero while bindings are pending.
  public long mDirtyFlags;
  
  static {
    sViewsWithIds.put(2131297008, 1);
    sViewsWithIds.put(2131297053, 2);
    sViewsWithIds.put(2131297765, 3);
    sViewsWithIds.put(2131297764, 4);
    sViewsWithIds.put(2131297680, 5);
  }
  
  public TitleBinding(DataBindingComponent paramBindingComponent, View paramView) {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 6, null, sViewsWithIds));
  }
  
  // The views are mapped once and handed on to the superclass constructor.
  private TitleBinding(DataBindingComponent paramBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slot 0 is passed as the layout, while slots 2 and 3 are located by mapBindings but not
    // handed on.
    super(paramBindingComponent, paramView, (AppCompatImageView)paramArrayOfObject[1], (ConstraintLayout)paramArrayOfObject[0], (TextView)paramArrayOfObject[5], (AppCompatTextView)paramArrayOfObject[4]);
    this.mDirtyFlags = -1L;
    // The tag is cleared through mLayoutA, which holds slot 0, after the superclass has stored it.
    this.mLayoutA.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
