package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

public  abstract class ImageTextBinding2 extends d_2 {

  public final AppCompatTextView titleText;

  public final AppCompatImageView image;

  /**
   * Image comes before title here, though the fields are declared the other way round.
   */
  public ImageTextBinding2(b_2 bindingComponent, View root, AppCompatImageView image,
      AppCompatTextView titleText) {
    super(bindingComponent, root, 0);
    this.image = image;
    this.titleText = titleText;
  }
}
