/*
 * Holds a search input, an icon and a list as public fields for subclasses that pass them in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
  public final AppCompatEditText etSearch;

  public final AppCompatImageView ivMenu;

  public final RecyclerView listView;

  /**
   * inputField is stored as etSearch and iconImage as ivMenu; listView keeps its name.
   */
  public SearchBarBinding(DataBindingComponent component, View rootView,
      AppCompatEditText inputField, AppCompatImageView iconImage, RecyclerView listView) {
    super(component, rootView, 0);
    this.etSearch = inputField;
    this.ivMenu = iconImage;
    this.listView = listView;
  }
}
