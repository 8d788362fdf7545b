/*
 * Holds an input field and two text views of an edit form for subclasses that pass them in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {
  public final AppCompatEditText inputField;

  public final AppCompatTextView labelText;

  public final AppCompatTextView helperText;

  public final AppCompatTextView tvActionCancel;

  public final AppCompatTextView tvActionConfirm;

  /**
   * Only three views are taken in. tvActionCancel is the same object as labelText and
   * tvActionConfirm the same as helperText, so a change made through either name affects one view.
   */
  public EditFormBinding(DataBindingComponent component, View rootView,
      AppCompatEditText inputField, AppCompatTextView labelText, AppCompatTextView helperText) {
    super(component, rootView, 0);
    this.inputField = inputField;
    this.labelText = labelText;
    this.helperText = helperText;
    this.tvActionCancel = labelText;
    this.tvActionConfirm = helperText;
  }
}
