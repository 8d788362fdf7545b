package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public  abstract class CoordinatorBinding extends ViewDataBinding {

  public final FrameLayout footerFrame;

  public final FrameLayout contentFrame;

  public final View divider;

  // The coordinator layout is accepted but not kept.
  public CoordinatorBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout contentFrame, CoordinatorLayout coordinatorLayout, FrameLayout footerFrame, View divider) {
    // contentFrame and footerFrame share a type, so passing them in swapped order compiles.
    super(bindingComponent, root, 0);
    this.contentFrame = contentFrame;
    this.footerFrame = footerFrame;
    this.divider = divider;
  }
}
