/*
 * Holds four views of a layout and exposes the ConstraintLayout under a second name, container.
 * The constructor takes clWatchAd first and declares no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemProfileBinding extends ViewDataBinding {
   public final AppCompatImageView ivClose;
   public final AppCompatTextView title;
   public final View divider;
   public final ConstraintLayout clWatchAd;

    /**
     * Refers to the same object as clWatchAd.
     */
    public final ConstraintLayout container;
   /**
    * The argument order, layout first, differs from the field order.
    */
   public ItemProfileBinding(DataBindingComponent binding, View root, ConstraintLayout clWatchAd, AppCompatImageView ivClose, AppCompatTextView title, View divider) {
      super(binding, root, 0);
      this.clWatchAd = clWatchAd;
      this.ivClose = ivClose;
      this.title = title;
      this.divider = divider;
        this.container = clWatchAd;
   }
}
