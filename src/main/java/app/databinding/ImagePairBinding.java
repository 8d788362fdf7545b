package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

/**
 * MultiImageBinding passes slot 1 as leftImage and slot 0 as rightImage, so the parameter order
 * here decides which image is which.
 */
public abstract class ImagePairBinding extends d_2 {
  public final AppCompatImageView leftImage;

  public final AppCompatImageView rightImage;

  public final AppCompatTextView captionText;

  public ImagePairBinding(b_2 component, View rootView,
      AppCompatImageView leftImage, AppCompatImageView rightImage, AppCompatTextView captionText) {
    super(component, rootView, 0);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.captionText = captionText;
  }
}
