package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import j0.b_2;
import j0.d_2;

public final class AccountDetailBinding extends ProfileHeaderBinding {
  public static final SparseIntArray viewIdMap;

  static {
    // Eleven ids fill slots 1 to 11. The lookup array below is sized 12 so that slot 0 can hold
    // the root.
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
   * Every bit is set until the constructor stores 0x1.
   */
  public long dirtyFlags = -1;

  public AccountDetailBinding(b_2 component, View rootView) {
    Object[] objects = d_2.j(rootView, 12, viewIdMap);
    // Only type-checked; these views have no field.
    AppCompatImageView image = (AppCompatImageView) objects[2];
    Space legacySpace = (Space) objects[4];
    android.widget.Space space = (android.widget.Space) objects[3];
    AppCompatTextView firstText = (AppCompatTextView) objects[6];
    AppCompatTextView secondText = (AppCompatTextView) objects[7];
    AppCompatTextView thirdText = (AppCompatTextView) objects[5];
    // Slot order differs from field order: 9 is rootLayout, 11 avatarImage, 8 titleText, 10
    // subtitleText and 1 the divider. A wrong type in any slot throws ClassCastException.
    super(component, rootView, (androidx.constraintlayout.widget.ConstraintLayout) objects[9],
        (androidx.appcompat.widget.AppCompatImageView) objects[11],
        (androidx.appcompat.widget.AppCompatTextView) objects[8],
        (androidx.appcompat.widget.AppCompatTextView) objects[10], (android.view.View) objects[1]);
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
