/*
 * Binds a twelve-slot layout whose root is a ConstraintLayout. The constructor has mapBindings
 * place views by id into an array, passes five of them to ProfileHeaderBinding's fields and marks
 * the binding dirty. No variables or observable fields are bound, so executeBindings only clears
 * the dirty flag. hasPendingBindings reports true from construction, or from invalidateAll, until
 * the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AccountDetailBinding extends ProfileHeaderBinding {
  /**
   * Maps each layout view id to its slot in the array that mapBindings fills; slot 0 is kept for
   * the root, so the values run from 1 to 11.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131297808, 1);
    viewIdMap.put(2131297089, 2);
    viewIdMap.put(2131297324, 3);
    viewIdMap.put(2131297322, 4);
    viewIdMap.put(2131297765, 5);
    viewIdMap.put(2131297588, 6);
    viewIdMap.put(2131297697, 7);
    viewIdMap.put(2131297719, 8);
    viewIdMap.put(2131296788, 9);
    viewIdMap.put(2131297791, 10);
    viewIdMap.put(2131297008, 11);
  }

  /**
   * Nonzero means a rebind is pending; the constructor and invalidateAll set it to 1,
   * executeBindings resets it to 0, and every access holds the instance lock.
   */
  public long dirtyFlags = -1;

  public AccountDetailBinding(DataBindingComponent component, View rootView) {
    // The array size of 12 is the largest map value, 11, plus the root slot.
    this(component, rootView, mapBindings(component, rootView, 12, null, viewIdMap));
  }

  private AccountDetailBinding(DataBindingComponent component, View rootView, Object[] objects) {
    // Slot order comes from viewIdMap: the view whose id maps to 9 becomes rootLayout, and through
    // ProfileHeaderBinding's aliases also clWatchAd and btnReward; the view mapped to 1 becomes
    // divider.
    super(component, rootView, (androidx.constraintlayout.widget.ConstraintLayout) objects[9],
        (androidx.appcompat.widget.AppCompatImageView) objects[11],
        (androidx.appcompat.widget.AppCompatTextView) objects[8],
        (androidx.appcompat.widget.AppCompatTextView) objects[10], (android.view.View) objects[1]);
    // Only type-checked; these views have no field.
    AppCompatImageView image = (AppCompatImageView) objects[2];
    Space legacySpace = (Space) objects[4];
    android.widget.Space space = (android.widget.Space) objects[3];
    AppCompatTextView firstText = (AppCompatTextView) objects[6];
    AppCompatTextView secondText = (AppCompatTextView) objects[7];
    AppCompatTextView thirdText = (AppCompatTextView) objects[5];
    ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
    setRootTag(rootView);
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // The flag is set before requestRebind so the first scheduled pass sees pending work.
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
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
        // Returns false for every id, since this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
