/*
 * Abstract binding for an image, a RecyclerView and two text views. It also offers a static
 * inflate that loads the fragment_choose_number layout through DataBindingUtil and returns the
 * result typed as this class.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class ListItemBinding2 extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final AppCompatImageView image;

  public final RecyclerView itemList;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Takes title before subtitle. Both share a type, so a swap compiles silently.
   */
  public ListItemBinding2(DataBindingComponent bindingComponent, View root,
      AppCompatImageView image, RecyclerView itemList, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    super(bindingComponent, root, 0);
    this.image = image;
    this.itemList = itemList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

    public static ListItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout params, and the caller adds the view later. A null root gives no layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_choose_number, root, attachToRoot);
    }
}
