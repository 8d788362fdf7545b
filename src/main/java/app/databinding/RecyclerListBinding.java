package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import j0.b_2;
import j0.d_2;

public final class RecyclerListBinding extends d_2 {
  public final RecyclerView recyclerView;

  /**
   * Has no initializer, so this starts at 0 and g() is false until some bit is set.
   */
  public long dirtyFlags;

  public RecyclerListBinding(b_2 component, View rootView,
      RecyclerView recyclerView) {
    super(component, rootView, 0);
    this.recyclerView = recyclerView;
  }

  @Override
  public final void f() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  /**
   * True while any flag bit is set.
   */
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
