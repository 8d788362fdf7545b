package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import j0.b_2;
import j0.d_2;

public  abstract class SearchListBinding extends d_2 {

  /**
   * This is assigned in a static block, so it is not a compile-time constant and cannot be a
   * switch case label. Its value is always 0.
   */
  public static final int DEFAULT_VALUE;

  public final AppCompatImageView backIcon;

  public final AppCompatImageView closeIcon;

  public final AppCompatImageView clearIcon;

  public final AppCompatSpinner filterSpinner;

  public final AppCompatTextView actionText;

  public final AppCompatImageView searchIcon;

  public final AppCompatTextView titleText;

  public final AppCompatEditText queryText;

  public final RecyclerView resultList;

  public final AppCompatImageView micIcon;

  public final LinearLayout suggestionLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The eleven views are passed by position. Five are AppCompatImageViews (back, clear, search,
   * close, mic), so a swap among them compiles silently.
   */
  public SearchListBinding(b_2 bindingComponent, View root,
      AppCompatImageView backIcon, AppCompatImageView clearIcon, AppCompatImageView searchIcon,
      AppCompatImageView closeIcon, AppCompatImageView micIcon, LinearLayout suggestionLayout,
      RecyclerView resultList, AppCompatSpinner filterSpinner, AppCompatTextView titleText,
      AppCompatEditText queryText, AppCompatTextView actionText) {
    super(bindingComponent, root, 0);
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.closeIcon = closeIcon;
    this.micIcon = micIcon;
    this.suggestionLayout = suggestionLayout;
    this.resultList = resultList;
    this.filterSpinner = filterSpinner;
    this.titleText = titleText;
    this.queryText = queryText;
    this.actionText = actionText;
  }
}
