package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import j0.b_2;
import j0.d_2;

/**
 * SearchResultsBinding passes slots 3, 1 and 4, in that order, as the input, icon and list.
 */
public abstract class SearchBarBinding extends d_2 {
  public final AppCompatEditText inputField;

  public final AppCompatImageView iconImage;

  public final RecyclerView listView;

  public SearchBarBinding(b_2 component, View rootView,
      AppCompatEditText inputField, AppCompatImageView iconImage, RecyclerView listView) {
    super(component, rootView, 0);
    this.inputField = inputField;
    this.iconImage = iconImage;
    this.listView = listView;
  }
}
