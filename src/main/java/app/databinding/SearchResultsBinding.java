package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

public final class SearchResultsBinding extends SearchBarBinding {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131297059, 1);
    viewIdMap.put(2131297765, 2);
    viewIdMap.put(2131296893, 3);
    viewIdMap.put(2131297305, 4);
  }

  public long dirtyFlags = -1;

  public SearchResultsBinding(b_2 component, View rootView) {
    // Size 5 covers the root in slot 0 plus the four mapped slots.
    Object[] objects = d_2.j(rootView, 5, viewIdMap);
    // Only type-checked; this view has no field.
    AppCompatTextView text = (AppCompatTextView) objects[2];
    // Slot 3 is the input, 1 the icon and 4 the list. Slot 2 is only type-checked above.
    super(component, rootView, (androidx.appcompat.widget.AppCompatEditText) objects[3],
        (androidx.appcompat.widget.AppCompatImageView) objects[1],
        (androidx.recyclerview.widget.RecyclerView) objects[4]);
    ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
    l(rootView);
    synchronized(this) {
      // Bit 0 is set before k() is called and stays set until f() clears it.
      dirtyFlags = 0x1L;
    }
    k();
  }

  @Override
  public final void f() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean g() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

}
