/*
 * Abstract binding that keeps a single FragmentContainerView from its layout. Subclasses map the
 * layout and pass the container in, and the container is stored without checks.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public  abstract class FragmentHostBinding extends ViewDataBinding {

  public final FragmentContainerView fragmentContainer;

  public FragmentHostBinding(DataBindingComponent bindingComponent, View root,
      FragmentContainerView fragmentContainer) {
    // Zero observable local fields are declared.
    super(bindingComponent, root, 0);
    this.fragmentContainer = fragmentContainer;
  }
}
