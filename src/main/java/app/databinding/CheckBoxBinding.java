/*
 * Abstract binding for a row with a Material check box and four text views. The constructor stores
 * each view exactly as passed. DEFAULT_VALUE is a class constant set to 0 in a static block.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public  abstract class CheckBoxBinding extends ViewDataBinding {

  /**
   * Assigned once in the static initializer below, not inline. It is still a compile-time final
   * field with value 0.
   */
  public static final int DEFAULT_VALUE;

  public final MaterialCheckBox checkBox;

  public final AppCompatTextView detailText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView valueText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Takes title, subtitle, detail and value texts in that order. All four share a type, so a swap
   * would still compile.
   */
  public CheckBoxBinding(DataBindingComponent bindingComponent, View root,
      MaterialCheckBox checkBox, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView detailText, AppCompatTextView valueText) {
    // Zero observable local fields, so the library never calls onFieldChange for this binding.
    super(bindingComponent, root, 0);
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
  }
}
