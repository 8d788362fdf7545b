/*
 * Abstract binding for a rating layout with a RatingBar, three texts, a frame, a divider and an
 * inner ConstraintLayout. The constructor stores those seven views. It then fills five more fields
 * that point to the same views, except sheetContent, which points to the binding's root view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public   abstract class RatingCardBinding extends ViewDataBinding {

  public final AppCompatTextView valueText;

  public final RatingBar ratingBar;

  public final AppCompatTextView nameText;

  /**
   * Holds the root1 argument, an inner ConstraintLayout, not the view passed as root to the
   * constructor.
   */
  public final ConstraintLayout root;

  public final FrameLayout frame;

  public final View divider;

  public final AppCompatTextView countText;

    public final View topSheetTouchOutside;
    public final AppCompatTextView tvSubmit;
    public final AppCompatTextView tvCancel;
    public final View sheetContent;
    public final AppCompatTextView tvComment;
  /**
   * Several texts share AppCompatTextView, so the order name, count, value must be kept by
   * callers.
   */
  public RatingCardBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout root1, FrameLayout frame, RatingBar ratingBar, View divider,
      AppCompatTextView nameText, AppCompatTextView countText, AppCompatTextView valueText) {
    super(bindingComponent, root, 0);
    this.root = root1;
    this.frame = frame;
    this.ratingBar = ratingBar;
    this.divider = divider;
    this.nameText = nameText;
    this.countText = countText;
    this.valueText = valueText;
        // Each of these five fields points to an existing view, not a new one:
        // topSheetTouchOutside is divider, tvSubmit is valueText, tvCancel is nameText and
        // tvComment is countText.
        this.topSheetTouchOutside = divider;
        this.tvSubmit = valueText;
        this.tvCancel = nameText;
        // Here root is the constructor parameter, which shadows the field. So sheetContent is the
        // binding's root view, not the ConstraintLayout held in this.root.
        this.sheetContent = root;
        this.tvComment = countText;
  }
}
