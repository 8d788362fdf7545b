package app.databinding;

import android.view.View;

import j0.b_2;
import j0.d_2;

public final class MultiImageBinding extends ImagePairBinding {
  public long dirtyFlags = -1;

  /**
   * rootView[0] becomes the root, so an empty array throws ArrayIndexOutOfBoundsException.
   */
  public MultiImageBinding(b_2 component, View[] rootView) {
    Object[] objects = new Object[3];
    for (int i = 0; i < rootView.length; i++) {
      d_2.i(rootView[i], objects, null, true);
    }
    // leftImage comes from slot 1, rightImage from slot 0 and the caption from slot 2.
    super(component, rootView[0], (androidx.appcompat.widget.AppCompatImageView) objects[1],
        (androidx.appcompat.widget.AppCompatImageView) objects[0],
        (androidx.appcompat.widget.AppCompatTextView) objects[2]);
    this.leftImage.setTag(null);
    this.rightImage.setTag(null);
    this.captionText.setTag(null);
    for (int i = 0; i < rootView.length; i++) {
      // Every root carries this binding under the same tag key, so the binding can be reached from
      // any of them.
      rootView[i].setTag(2131296825, this);
    }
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
