/*
 * Builds one binding over several root views instead of one. mapBindings gets no id map, so the
 * three slots are filled from the views' own binding tags. The constructor clears the tags of the
 * three bound views and stores this binding in a tag on each root. It then marks itself dirty and
 * requests a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ProgressBinding2 extends BaseProgressBinding {
  // Nonzero while bindings are pending.
  public long mDirtyFlags;
  
  public ProgressBinding2(DataBindingComponent paramBindingComponent, View[] paramArrayOfView) {
    this(paramBindingComponent, paramArrayOfView, mapBindings(paramBindingComponent, paramArrayOfView, 3, null, null));
  }
  
  // Collects the bound views of every root view into one array.
  
  private ProgressBinding2(DataBindingComponent paramBindingComponent, View[] paramArrayOfView, Object[] paramArrayOfObject) {
    // The first root serves as the binding's root view. Slot 1 is the image, slot 2 the progress
    // bar and slot 0 the text view.
    super(paramBindingComponent, paramArrayOfView[0], (AppCompatImageView)paramArrayOfObject[1], (ProgressBar)paramArrayOfObject[2], (AppCompatTextView)paramArrayOfObject[0]);
    this.mDirtyFlags = -1L;
    this.mImageA.setTag(null);
    this.mProgressBar.setTag(null);
    this.mTextA.setTag(null);
    // Every root, not only the first, gets the tag, so the binding can be found from any of them.
    for (View view : paramArrayOfView) {
      view.setTag(2131296825, this);
    }
    synchronized (this) {
      this.mDirtyFlags = 0x1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      } 
      return false;
    } 
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
