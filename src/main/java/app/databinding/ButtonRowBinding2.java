/*
 * Binds a layout whose root is a LinearLayout. The public constructor has mapBindings fill a
 * four-slot array of views, and the private one casts three of them for the superclass, tags the
 * root and schedules a first rebind. Binding state is a single dirty flag, which executeBindings
 * only clears. The class accepts no variables and watches no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ButtonRowBinding2 extends ButtonBarBindingBase {
  /**
   * Maps each view id to its slot. Slot 0 is the root, so the three ids fill slots 1 to 3 and the
   * array size passed to mapBindings is 4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  // Nonzero while bindings are pending.
  public long mDirtyFlags;
  
  static {
    sViewsWithIds.put(2131297765, 1);
    sViewsWithIds.put(2131296689, 2);
    sViewsWithIds.put(2131296688, 3);
  }
  
  public ButtonRowBinding2(DataBindingComponent paramBindingComponent, View paramView) {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 4, null, sViewsWithIds));
  }
  
  // The views are mapped once and handed on to the superclass constructor.
  private ButtonRowBinding2(DataBindingComponent paramBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slots go to the superclass in the order 3, 2, 1.
    super(paramBindingComponent, paramView, (AppCompatButton)paramArrayOfObject[3], (AppCompatButton)paramArrayOfObject[2], (AppCompatTextView)paramArrayOfObject[1]);
    this.mDirtyFlags = -1L;
    ((LinearLayout)paramArrayOfObject[0]).setTag(null);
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
