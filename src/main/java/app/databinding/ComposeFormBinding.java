/*
 * Holds the eight views of a form layout as public final fields for subclasses that locate the
 * views and pass them in. It declares no variables and passes a local field count of 0 to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeFormBinding extends ViewDataBinding {
  public final AppCompatEditText etCode1;

  public final AppCompatEditText etCode2;

  public final AppCompatEditText etCode3;

  public final AppCompatImageView avatarImage;

  public final RecyclerView recyclerView;

  public final AppCompatTextView tvRefresh;

  public final AppCompatTextView tvError;

  public final View divider;

  /**
   * Each parameter goes to one field in argument order, so nameInput ends up in etCode1,
   * emailInput in etCode2, phoneInput in etCode3, submitText in tvRefresh and cancelText in
   * tvError; callers must pass the views in this order.
   */
  public ComposeFormBinding(DataBindingComponent component, View rootView,
      AppCompatEditText nameInput, AppCompatEditText emailInput, AppCompatEditText phoneInput,
      AppCompatImageView avatarImage, RecyclerView recyclerView, AppCompatTextView submitText,
      AppCompatTextView cancelText, View divider) {
    super(component, rootView, 0);
    this.etCode1 = nameInput;
    this.etCode2 = emailInput;
    this.etCode3 = phoneInput;
    this.avatarImage = avatarImage;
    this.recyclerView = recyclerView;
    this.tvRefresh = submitText;
    this.tvError = cancelText;
    this.divider = divider;
  }
}
