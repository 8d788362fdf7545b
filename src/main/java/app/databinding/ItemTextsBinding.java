/*
 * Abstract binding for an image and two text views. The image is stored under the name ivPoster.
 * DEFAULT_VALUE is a constant assigned 0 in a static block.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public  abstract class ItemTextsBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final AppCompatImageView ivPoster;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  static {
    // Assigned here rather than inline, but it still ends up 0 once the class is initialized.
    DEFAULT_VALUE = 0;
  }

  /**
   * The parameter image becomes the field ivPoster.
   */
  public ItemTextsBinding(DataBindingComponent bindingComponent, View root,
      AppCompatImageView image, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(bindingComponent, root, 0);
    this.ivPoster = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
