/*
 * Binds a layout that has several root views. mapBindings scans all of them with no id map and
 * fills three slots; the constructor hands those views to ImagePairBinding, clears their tags and
 * tags every root with this binding. Since nothing is bound, executeBindings just clears the dirty
 * flag set at construction or by invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MultiImageBinding extends ImagePairBinding {
  public long dirtyFlags = -1;

  public MultiImageBinding(DataBindingComponent component, View[] rootView) {
    // Passes no id map, so placement does not depend on view ids.
    this(component, rootView, mapBindings(component, rootView, 3, null, null));
  }

  private MultiImageBinding(DataBindingComponent component, View[] rootView, Object[] objects) {
    // Slot 1 becomes leftImage and slot 0 becomes rightImage; rootView[0] serves as the root
    // handed to ViewDataBinding.
    super(component, rootView[0], (androidx.appcompat.widget.AppCompatImageView) objects[1],
        (androidx.appcompat.widget.AppCompatImageView) objects[0],
        (androidx.appcompat.widget.AppCompatTextView) objects[2]);
    this.leftImage.setTag(null);
    this.rightImage.setTag(null);
    this.captionText.setTag(null);
    // Tags every root under one fixed key with this binding, so a lookup from any root returns the
    // same object; an empty rootView array fails at rootView[0] before this loop.
    for (int i = 0; i < rootView.length; i++) {
      rootView[i].setTag(2131296825, this);
    }
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
