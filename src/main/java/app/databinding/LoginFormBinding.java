package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

public final class LoginFormBinding extends EditFormBinding {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131297716, 1);
    viewIdMap.put(2131296892, 2);
    viewIdMap.put(2131297476, 3);
    viewIdMap.put(2131297477, 4);
  }

  public long dirtyFlags = -1;

  public LoginFormBinding(b_2 component, View rootView) {
    // Size 5 covers the root in slot 0 plus the four mapped views in slots 1 to 4.
    Object[] objects = d_2.j(rootView, 5, viewIdMap);
    // Only type-checked; this view has no field.
    AppCompatTextView text = (AppCompatTextView) objects[1];
    // Slot 2 must be an AppCompatEditText and slots 3 and 4 AppCompatTextViews, or the cast throws
    // ClassCastException.
    super(component, rootView, (androidx.appcompat.widget.AppCompatEditText) objects[2],
        (androidx.appcompat.widget.AppCompatTextView) objects[3],
        (androidx.appcompat.widget.AppCompatTextView) objects[4]);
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
