package app.databinding;

import android.view.View;

import j0.d_2;

/**
 * Adds no views. Subclasses supply all three arguments, and TitleBarBinding passes 0 as the last
 * one.
 */
public abstract class ProfileBaseBinding extends d_2 {
  public ProfileBaseBinding(Object binding, View root, int localFieldCount) {
    super(binding, root, localFieldCount);
  }
}
