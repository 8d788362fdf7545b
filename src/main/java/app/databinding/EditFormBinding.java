package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

/**
 * LoginFormBinding passes slots 2, 3 and 4 as inputField, labelText and helperText.
 */
public abstract class EditFormBinding extends d_2 {
  public final AppCompatEditText inputField;

  public final AppCompatTextView labelText;

  public final AppCompatTextView helperText;

  public EditFormBinding(b_2 component, View rootView,
      AppCompatEditText inputField, AppCompatTextView labelText, AppCompatTextView helperText) {
    super(component, rootView, 0);
    this.inputField = inputField;
    this.labelText = labelText;
    this.helperText = helperText;
  }
}
