/*
 * Adds nothing to ViewDataBinding and passes all three constructor arguments straight to the
 * superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {
  public EmptyStateBinding(Object binding, View root, int localFieldCount) {
    super(binding, root, localFieldCount);
  }
}
