/*
 * Abstract binding for a layout with one image and three text views. The constructor only stores
 * the views that a concrete subclass maps from the layout and passes in, so the fields are fixed
 * for the life of the binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public  abstract class AbstractImageTextsBinding extends ViewDataBinding {

  public final AppCompatImageView image;

  public final AppCompatTextView detailText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;
  // Names the screens read, set to the same views as the fields above.
  public final AppCompatImageView ivClose;

  /**
   * Subclasses must pass the texts in the order title, subtitle, detail. All three share a type,
   * so a swapped argument still compiles and silently puts text in the wrong view.
   */
  public AbstractImageTextsBinding(DataBindingComponent bindingComponent, View root,
      AppCompatImageView image, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView detailText) {
    // Zero declares no observable local fields, so the library never calls onFieldChange for this
    // binding.
    super(bindingComponent, root, 0);
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    // ivClose and image hold one view instance. A listener or visibility set through either name
    // acts on the same view.
    this.ivClose = this.image;
  }
}
