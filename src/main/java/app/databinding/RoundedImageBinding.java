package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.makeramen.roundedimageview.RoundedImageView;

import j0.b_2;
import j0.d_2;

public  abstract class RoundedImageBinding extends d_2 {

  public final AppCompatTextView titleText;

  public final RoundedImageView roundedImage;

  /**
   * Image comes first, then title, though the field declarations list them the other way round.
   */
  public RoundedImageBinding(b_2 bindingComponent, View root,
      RoundedImageView roundedImage, AppCompatTextView titleText) {
    super(bindingComponent, root, 0);
    this.roundedImage = roundedImage;
    this.titleText = titleText;
  }
}
