/*
 * Abstract binding for a screen with several icons, a text field, a result list, a linear strip
 * and three text views. The constructor stores each parameter in a field, but several field names
 * differ from their parameter names. The assignments, not the names, tell which view a field
 * holds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public  abstract class EditListBinding extends ViewDataBinding {

  public final TextView subtitleText;

  public final AppCompatImageView backIcon;

  public final AppCompatImageView closeIcon;

  public final AppCompatImageView filterIcon;

  public final ConstraintLayout contactLayout;

  public final AppCompatTextView actionText;

  public final TextView titleText;

  public final AppCompatImageView searchIcon;

  public final AppCompatEditText etMessage;

  public final RecyclerView resultList;

  public final AppCompatImageView ivBack;

  public final LinearLayout llSelectedNum;

  public final AppCompatImageView clearIcon;

  /**
   * Argument order decides every field. Seven parameters share AppCompatImageView, so swapping any
   * two still compiles but wires the wrong icon.
   */
  public EditListBinding(DataBindingComponent bindingComponent, View root,
      AppCompatImageView backIcon, AppCompatImageView clearIcon, ConstraintLayout root1,
      AppCompatEditText queryText, AppCompatImageView micIcon, AppCompatImageView searchIcon,
      AppCompatImageView closeIcon, AppCompatImageView filterIcon, LinearLayout suggestionLayout,
      RecyclerView resultList, TextView titleText, TextView subtitleText, AppCompatTextView actionText) {
    super(bindingComponent, root, 0);
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    // root1 becomes contactLayout. It is a separate ConstraintLayout argument, not the binding's
    // root view.
    this.contactLayout = root1;
    // queryText is stored as etMessage; no field named queryText exists.
    this.etMessage = queryText;
    // micIcon is stored as ivBack, a different field from backIcon.
    this.ivBack = micIcon;
    this.searchIcon = searchIcon;
    this.closeIcon = closeIcon;
    this.filterIcon = filterIcon;
    // suggestionLayout is stored as llSelectedNum.
    this.llSelectedNum = suggestionLayout;
    this.resultList = resultList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }
}
