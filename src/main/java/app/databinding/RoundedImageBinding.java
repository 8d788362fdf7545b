/*
 * Abstract binding for a rounded image view and a title text. The constructor stores both as
 * passed.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public  abstract class RoundedImageBinding extends ViewDataBinding {

  public final AppCompatTextView titleText;

  public final RoundedImageView roundedImage;

  public RoundedImageBinding(DataBindingComponent bindingComponent, View root,
      RoundedImageView roundedImage, AppCompatTextView titleText) {
    // Zero observable local fields are declared, so no field-change callbacks are expected.
    super(bindingComponent, root, 0);
    this.roundedImage = roundedImage;
    this.titleText = titleText;
  }
}
