package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import j0.b_2;
import j0.d_2;

public abstract class ListItemBinding2 extends d_2 {

  /**
   * This is set in a static block, so it is not a compile-time constant. Its value is always 0.
   */
  public static final int DEFAULT_VALUE;

  public final AppCompatImageView image;

  public final RecyclerView itemList;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * titleText and subtitleText share a type, so subclasses must follow the order given here.
   */
  public ListItemBinding2(b_2 bindingComponent, View root,
      AppCompatImageView image, RecyclerView itemList, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    super(bindingComponent, root, 0);
    this.image = image;
    this.itemList = itemList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
