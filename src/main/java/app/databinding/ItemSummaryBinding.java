/*
 * Binds the SummaryCardBinding views without mapping them itself: callers can build the view array
 * with mapViews and pass the chosen views to the public constructor. The constructor neither sets
 * dirtyFlags nor calls requestRebind, so hasPendingBindings stays false until invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class ItemSummaryBinding extends SummaryCardBinding {
  /**
   * Holds map values 1 to 7, so an array covering every mapped view needs 8 slots, including the
   * root.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131297765, 1);
    viewIdMap.put(2131297137, 2);
    viewIdMap.put(2131297667, 3);
    viewIdMap.put(2131297668, 4);
    viewIdMap.put(2131297475, 5);
    viewIdMap.put(2131297314, 6);
    viewIdMap.put(2131297132, 7);
  }

  /**
   * Starts at 0 because the constructor never marks it; invalidateAll sets it to 1 and
   * executeBindings clears it.
   */
  public long dirtyFlags;

  public ItemSummaryBinding(DataBindingComponent component, View rootView,
      ConstraintLayout rootLayout, LinearLayout listContainer, RecyclerView recyclerView,
      AppCompatTextView labelText, AppCompatTextView valueText, AppCompatTextView actionText) {
    // Arguments go to SummaryCardBinding in order: labelText becomes tvAction, valueText becomes
    // tvNumTabCall and actionText becomes tvNumTabCode.
    super(component, rootView, rootLayout, listContainer, recyclerView, labelText, valueText, actionText);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Fills an array of numBindings slots using viewIdMap; for example, numBindings of 8 leaves
     * room for the root and slots 1 to 7.
     */
    public static Object[] mapViews(DataBindingComponent bindingComponent, View root, int numBindings) {
        return mapBindings(bindingComponent, root, numBindings, null, viewIdMap);
    }
}
