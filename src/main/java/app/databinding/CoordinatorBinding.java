/*
 * Abstract binding for a container layout with content and footer frames and a divider view. It
 * also offers a static inflate for that container. The constructor stores the divider under two
 * field names, so both names point to the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public  abstract class CoordinatorBinding extends ViewDataBinding {

  public final FrameLayout footerFrame;

  public final FrameLayout contentFrame;

  public final View divider;


  /**
   * The same object as divider, so a listener set on touchOutside also receives touches on
   * divider.
   */
  public final View touchOutside;

  // The coordinator layout is accepted but not kept.
  public CoordinatorBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout contentFrame, CoordinatorLayout coordinatorLayout, FrameLayout footerFrame, View divider) {
    super(bindingComponent, root, 0);
    this.contentFrame = contentFrame;
    this.footerFrame = footerFrame;
    this.divider = divider;
    this.touchOutside = divider;
  }

  public static CoordinatorBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must add the returned root to a
    // view hierarchy, and layout params from a parent are not applied. The generic return of
    // DataBindingUtil.inflate is cast to this type.
    return DataBindingUtil.inflate(inflater, R.layout.layout_bottom_sheet_container, null, false);
  }
}
