/*
 * Adds nothing to ViewDataBinding; the constructor forwards its three arguments unchanged to the
 * superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBaseBinding extends ViewDataBinding {
  public ProfileBaseBinding(Object binding, View root, int localFieldCount) {
    super(binding, root, localFieldCount);
  }
}
