package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import j0.b_2;
import j0.d_2;

public abstract class ItemIconBinding extends d_2 {
   /**
    * Set in a static block, so it is not inlined into callers as a constant.
    */
   public static final int defaultFlag;
   public final AppCompatImageView icon;

   static {
      defaultFlag = 0;
   }

   public ItemIconBinding(b_2 binding, View root, AppCompatImageView icon) {
      super(binding, root, 0);
      this.icon = icon;
   }
}
