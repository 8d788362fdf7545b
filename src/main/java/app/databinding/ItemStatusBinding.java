/*
 * Holds a container, three text views and a divider of a status layout. FragmentStatusBinding in
 * this document extends it and supplies these views from its view array. No observable fields are
 * declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatusBinding extends ViewDataBinding {
   public static final int defaultFlag;
   public final ConstraintLayout container;
   public final TextView primaryText;
   public final TextView secondaryText;
   public final TextView tertiaryText;
   public final View divider;

   static {
      defaultFlag = 0;
   }

   /**
    * The text parameters are typed as plain TextView, so any TextView subclass, including the
    * AppCompat one, is accepted.
    */
   public ItemStatusBinding(DataBindingComponent binding, View root, ConstraintLayout container, TextView primaryText, TextView secondaryText, TextView tertiaryText, View divider) {
      super(binding, root, 0);
      this.container = container;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.tertiaryText = tertiaryText;
      this.divider = divider;
   }
}
