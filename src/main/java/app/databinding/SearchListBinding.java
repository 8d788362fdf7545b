/*
 * Abstract binding for a screen with image icons, a spinner, a text field, a result list, a linear
 * layout and two text views. Several parameters are stored under different field names. It also
 * has a static inflate that loads the fragment_call layout and returns the result as this type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public  abstract class SearchListBinding extends ViewDataBinding {

  /**
   * Assigned 0 in the static block below.
   */
  public static final int DEFAULT_VALUE;

  public final AppCompatImageView backIcon;

  public final AppCompatImageView ivMenu;

  public final AppCompatImageView clearIcon;

  public final AppCompatSpinner filterSpinner;

  public final AppCompatTextView tvAddContact;

  public final AppCompatImageView searchIcon;

  public final AppCompatTextView titleText;

  public final AppCompatEditText tvDialNum;

  public final RecyclerView resultList;

  public final AppCompatImageView ivMsgIndicator;

  public final LinearLayout suggestionLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * There is no closeIcon or micIcon field. Those two arguments are stored as ivMenu and
   * ivMsgIndicator.
   */
  public SearchListBinding(DataBindingComponent bindingComponent, View root,
      AppCompatImageView backIcon, AppCompatImageView clearIcon, AppCompatImageView searchIcon,
      AppCompatImageView closeIcon, AppCompatImageView micIcon, LinearLayout suggestionLayout,
      RecyclerView resultList, AppCompatSpinner filterSpinner, AppCompatTextView titleText,
      AppCompatEditText queryText, AppCompatTextView actionText) {
    super(bindingComponent, root, 0);
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.ivMenu = closeIcon;
    this.ivMsgIndicator = micIcon;
    this.suggestionLayout = suggestionLayout;
    this.resultList = resultList;
    this.filterSpinner = filterSpinner;
    this.titleText = titleText;
    // queryText is stored as tvDialNum, and actionText on the next line becomes tvAddContact.
    this.tvDialNum = queryText;
    this.tvAddContact = actionText;
  }

    public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the view is added to root. When it is false, root only
        // supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_call, root, attachToRoot);
    }
}
