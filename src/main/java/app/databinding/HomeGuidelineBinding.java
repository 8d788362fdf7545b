package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import j0.b_2;
import j0.d_2;

public final class HomeGuidelineBinding extends StatusBarBinding {
  public static final SparseIntArray viewIdMap;

  static {
    // Eleven ids fill slots 1 to 11. With the root in slot 0, the lookup array has 12 entries.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131297008, 1);
    viewIdMap.put(2131297093, 2);
    viewIdMap.put(2131297705, 3);
    viewIdMap.put(2131296941, 4);
    viewIdMap.put(2131296937, 5);
    viewIdMap.put(2131296778, 6);
    viewIdMap.put(2131297706, 7);
    viewIdMap.put(2131297707, 8);
    viewIdMap.put(2131297708, 9);
    viewIdMap.put(2131297746, 10);
    viewIdMap.put(2131297519, 11);
  }

  /**
   * Every bit is set until the constructor stores 0x1. g() then stays true until f() clears it.
   */
  public long dirtyFlags = -1;

  public HomeGuidelineBinding(b_2 component, View rootView) {
    Object[] objects = d_2.j(rootView, 12, viewIdMap);
    // Only type-checked; these views have no field.
    ConstraintLayout layout = (ConstraintLayout) objects[6];
    Guideline guideline = (Guideline) objects[5];
    Guideline secondGuideline = (Guideline) objects[4];
    AppCompatImageView image = (AppCompatImageView) objects[2];
    AppCompatTextView text = (AppCompatTextView) objects[3];
    // Slot 1 is the icon and slot 11 titleText. Slots 7 to 10 fill subtitle, detail, footer and
    // action text in that order.
    super(component, rootView, (androidx.appcompat.widget.AppCompatImageView) objects[1],
        (androidx.appcompat.widget.AppCompatTextView) objects[11],
        (androidx.appcompat.widget.AppCompatTextView) objects[7],
        (androidx.appcompat.widget.AppCompatTextView) objects[8],
        (androidx.appcompat.widget.AppCompatTextView) objects[9],
        (androidx.appcompat.widget.AppCompatTextView) objects[10]);
    ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
    l(rootView);
    synchronized(this) {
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
