/*
 * Binds a layout with a ConstraintLayout root and fourteen id-mapped views. Slots 2, 14, 3, 13 and
 * 8 go to the superclass as one image, three text views and a plain View. The public constructor
 * has mapBindings fill a fifteen-slot array; the private one passes the chosen slots on, clears
 * the root tag, registers the root and schedules a first rebind. One dirty flag tracks pending
 * work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class GuidelineBinding2 extends BaseIconRowBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  // Nonzero while bindings are pending.
  public long mDirtyFlags;
  
  static {
    sViewsWithIds.put(2131296766, 1);
    // The same id sits at slot 5 in SwipeCardBinding2's map, so a slot number only has meaning
    // within its own map.
    sViewsWithIds.put(2131297020, 2);
    sViewsWithIds.put(2131297671, 3);
    sViewsWithIds.put(2131297098, 4);
    sViewsWithIds.put(2131297753, 5);
    sViewsWithIds.put(2131297754, 6);
    sViewsWithIds.put(2131297473, 7);
    sViewsWithIds.put(2131297810, 8);
    sViewsWithIds.put(2131297472, 9);
    sViewsWithIds.put(2131297579, 10);
    sViewsWithIds.put(2131297487, 11);
    sViewsWithIds.put(2131296953, 12);
    sViewsWithIds.put(2131297719, 13);
    sViewsWithIds.put(2131297567, 14);
  }
  
  public GuidelineBinding2(DataBindingComponent paramBindingComponent, View paramView) {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 15, null, sViewsWithIds));
  }
  
  // The views are mapped once and handed on to the superclass constructor.
  private GuidelineBinding2(DataBindingComponent paramBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slot 14 becomes the first text view and slot 3 the second, so the argument order here, not
    // the slot number, decides which field each view lands in.
    super(paramBindingComponent, paramView, (AppCompatImageView)paramArrayOfObject[2], (AppCompatTextView)paramArrayOfObject[14], (AppCompatTextView)paramArrayOfObject[3], (AppCompatTextView)paramArrayOfObject[13], (View)paramArrayOfObject[8]);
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
