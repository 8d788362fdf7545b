package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import j0.b_2;
import j0.d_2;

public  abstract class CoordinatorBinding extends d_2 {

  public final FrameLayout footerFrame;

  public final FrameLayout contentFrame;

  public final View divider;

  // The coordinator layout is accepted but not kept.
  public CoordinatorBinding(b_2 bindingComponent, View root,
      FrameLayout contentFrame, CoordinatorLayout coordinatorLayout, FrameLayout footerFrame, View divider) {
    // contentFrame and footerFrame share a type, so passing them in swapped order compiles.
    super(bindingComponent, root, 0);
    this.contentFrame = contentFrame;
    this.footerFrame = footerFrame;
    this.divider = divider;
  }
}
