/*
 * Holds two images and a caption as public fields for a subclass that supplies them; it declares
 * no variables and no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding extends ViewDataBinding {
  public final AppCompatImageView leftImage;

  public final AppCompatImageView rightImage;

  public final AppCompatTextView captionText;

  /**
   * Stores each argument in the field of the same name, so argument order decides which view is
   * leftImage and which is rightImage.
   */
  public ImagePairBinding(DataBindingComponent component, View rootView,
      AppCompatImageView leftImage, AppCompatImageView rightImage, AppCompatTextView captionText) {
    super(component, rootView, 0);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.captionText = captionText;
  }
}
