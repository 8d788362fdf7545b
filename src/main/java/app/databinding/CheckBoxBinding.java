package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import j0.b_2;
import j0.d_2;

public  abstract class CheckBoxBinding extends d_2 {

  /**
   * This is set in a static block, so it is not a compile-time constant. Its value is always 0.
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
   * The four AppCompatTextView parameters come in the order title, subtitle, detail, value. A swap
   * among them compiles unnoticed.
   */
  public CheckBoxBinding(b_2 bindingComponent, View root,
      MaterialCheckBox checkBox, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView detailText, AppCompatTextView valueText) {
    super(bindingComponent, root, 0);
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
  }
}
