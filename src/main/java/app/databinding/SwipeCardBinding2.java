/*
 * Binds a layout whose root is a CardView, with eleven id-mapped views including a
 * SwipeRevealLayout. mapBindings fills a twelve-slot array, and the private constructor passes all
 * eleven mapped slots, in a reordered sequence, to the superclass. They arrive as a layout, three
 * images, the swipe layout, four text views and two plain Views. It then clears the root tag,
 * links the root to this binding and requests a first rebind; one dirty flag tracks pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SwipeCardBinding2 extends SwipeRevealBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  // Nonzero while bindings are pending.
  public long mDirtyFlags;
  
  static {
    sViewsWithIds.put(2131297389, 1);
    sViewsWithIds.put(2131297080, 2);
    sViewsWithIds.put(2131297078, 3);
    sViewsWithIds.put(2131296770, 4);
    sViewsWithIds.put(2131297020, 5);
    sViewsWithIds.put(2131297671, 6);
    sViewsWithIds.put(2131297753, 7);
    sViewsWithIds.put(2131297754, 8);
    sViewsWithIds.put(2131297478, 9);
    sViewsWithIds.put(2131297580, 10);
    sViewsWithIds.put(2131296652, 11);
  }
  
  public SwipeCardBinding2(DataBindingComponent paramBindingComponent, View paramView) {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 12, null, sViewsWithIds));
  }
  
  // The views are mapped once and handed on to the superclass constructor.
  private SwipeCardBinding2(DataBindingComponent paramBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slot 1, the swipe layout, is passed fifth, and slot 4, the layout, is passed first; moving
    // an argument changes which superclass field receives the view.
    super(paramBindingComponent, paramView, (ConstraintLayout)paramArrayOfObject[4], (AppCompatImageView)paramArrayOfObject[5], (AppCompatImageView)paramArrayOfObject[3], (AppCompatImageView)paramArrayOfObject[2], (SwipeRevealLayout)paramArrayOfObject[1], (AppCompatTextView)paramArrayOfObject[9], (AppCompatTextView)paramArrayOfObject[10], (AppCompatTextView)paramArrayOfObject[6], (AppCompatTextView)paramArrayOfObject[7], (View)paramArrayOfObject[8], (View)paramArrayOfObject[11]);
    this.mDirtyFlags = -1L;
    ((CardView)paramArrayOfObject[0]).setTag(null);
    setRootTag(paramView);
    synchronized (this) {
      // This write holds the same lock as hasPendingBindings, so a reader there sees either the
      // old or the new flag value in full.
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
