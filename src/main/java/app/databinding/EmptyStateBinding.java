package app.databinding;

import android.view.View;

import j0.d_2;

/**
 * Adds no views. FrameBinding keeps its own frameLayout field instead.
 */
public abstract class EmptyStateBinding extends d_2 {
  public EmptyStateBinding(Object binding, View root, int localFieldCount) {
    super(binding, root, localFieldCount);
  }
}
