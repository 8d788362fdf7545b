package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import binding.BindingComponent;
import binding.LayoutBinding;

/**
 * Built from an array of top-level views rather than one. All of them fill a single three-slot
 * array.
 */
public final class ProgressBinding2 extends BaseProgressBinding {
  // Nonzero while bindings are pending.
  public long mDirtyFlags;
  
  public ProgressBinding2(BindingComponent paramBindingComponent, View[] paramArrayOfView) {
    this(paramBindingComponent, paramArrayOfView, mapRootBindings(paramArrayOfView));
  }
  
  // Collects the bound views of every root view into one array.
  private static Object[] mapRootBindings(View[] paramArrayOfView) {
    // One slot per view passed on: 0 is the text view, 1 the image, 2 the progress bar.
    Object[] bindings = new Object[3];
    for (int i = 0; i < paramArrayOfView.length; i++) {
      LayoutBinding.collectBindings(paramArrayOfView[i], bindings, null, true);
    }
    return bindings;
  }
  
  private ProgressBinding2(BindingComponent paramBindingComponent, View[] paramArrayOfView, Object[] paramArrayOfObject) {
    // The first view in the array serves as the binding's view. An empty array skips the loop
    // above and then throws here.
    super(paramBindingComponent, paramArrayOfView[0], (AppCompatImageView)paramArrayOfObject[1], (ProgressBar)paramArrayOfObject[2], (AppCompatTextView)paramArrayOfObject[0]);
    this.mDirtyFlags = -1L;
    // A slot no view filled stays null, and its setTag call throws NullPointerException.
    this.mImageA.setTag(null);
    this.mProgressBar.setTag(null);
    this.mTextA.setTag(null);
    // Every view in the array is tagged with this binding under the same key, so the binding can
    // be reached from any of them.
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
}
