package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import j0.b_2;
import j0.d_2;

public  abstract class FragmentHostBinding extends d_2 {

  public final FragmentContainerView fragmentContainer;

  /**
   * Only the fragment container is kept here. The root view goes to the superclass.
   */
  public FragmentHostBinding(b_2 bindingComponent, View root,
      FragmentContainerView fragmentContainer) {
    super(bindingComponent, root, 0);
    this.fragmentContainer = fragmentContainer;
  }
}
