package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

/**
 * Its base holds no views, so every view looked up here is only type-checked and none is kept in a
 * field.
 */
public final class TitleBarBinding extends ProfileBaseBinding {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131297008, 1);
    viewIdMap.put(2131297712, 2);
    viewIdMap.put(2131297711, 3);
    viewIdMap.put(2131297475, 4);
  }

  public long dirtyFlags = -1;

  public TitleBarBinding(b_2 component, View rootView) {
    // Size 5 covers the four mapped slots 1 to 4 plus the root in slot 0.
    Object[] objects = d_2.j(rootView, 5, viewIdMap);
    // Only type-checked; these views have no field.
    AppCompatImageView image = (AppCompatImageView) objects[1];
    AppCompatTextView firstText = (AppCompatTextView) objects[4];
    AppCompatTextView secondText = (AppCompatTextView) objects[3];
    AppCompatTextView thirdText = (AppCompatTextView) objects[2];
    super(component, rootView, 0);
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
