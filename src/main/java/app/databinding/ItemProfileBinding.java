package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j0.b_2;
import j0.d_2;

public abstract class ItemProfileBinding extends d_2 {
   public final AppCompatImageView icon;
   public final AppCompatTextView title;
   public final View divider;
   public final ConstraintLayout container;

   /**
    * container comes first here though it is declared last. divider accepts any View, so either
    * other view would also compile in that slot.
    */
   public ItemProfileBinding(b_2 binding, View root, ConstraintLayout container, AppCompatImageView icon, AppCompatTextView title, View divider) {
      super(binding, root, 0);
      this.container = container;
      this.icon = icon;
      this.title = title;
      this.divider = divider;
   }
}
