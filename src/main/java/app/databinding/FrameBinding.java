package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

/**
 * Its base holds no views, so this class keeps the root FrameLayout itself in frameLayout.
 */
public final class FrameBinding extends EmptyStateBinding {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131297665, 1);
  }

  public final FrameLayout frameLayout;

  public long dirtyFlags = -1;

  public FrameBinding(b_2 component, View rootView) {
    // Size 2 covers the root in slot 0 and the single mapped view in slot 1.
    Object[] objects = d_2.j(rootView, 2, viewIdMap);
    // Only type-checked; this view has no field.
    AppCompatTextView text = (AppCompatTextView) objects[1];
    super(component, rootView, 0);
    // Slot 0 must be a FrameLayout here, where the other subclasses cast it to ConstraintLayout.
    this.frameLayout = (android.widget.FrameLayout) objects[0];
    this.frameLayout.setTag(null);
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
