/*
 * Holds an icon, six text views and a divider of a detail layout, and exposes the icon and title
 * under second names. ActivityDetailBinding in this document fills it from its view array. No
 * observable fields are declared.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding3 extends ViewDataBinding {
   public final AppCompatImageView icon;
   public final AppCompatTextView title;
   public final AppCompatTextView subtitle;
   public final AppCompatTextView label;
   public final AppCompatTextView value;
   public final AppCompatTextView caption;
   public final AppCompatTextView footer;
   public final View divider;

    /**
     * ivClose is the same object as icon, and tvContinue is the same object as title.
     */
    public final AppCompatImageView ivClose;
    public final AppCompatTextView tvContinue;
   /**
    * Each argument goes to the field of the same name, and icon and title are also copied into
    * their aliases below.
    */
   public ItemDetailBinding3(DataBindingComponent binding, View root, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView label, AppCompatTextView value, AppCompatTextView caption, AppCompatTextView footer, View divider) {
      super(binding, root, 0);
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
      this.label = label;
      this.value = value;
      this.caption = caption;
      this.footer = footer;
      this.divider = divider;
        this.ivClose = icon;
        this.tvContinue = title;
   }
}
