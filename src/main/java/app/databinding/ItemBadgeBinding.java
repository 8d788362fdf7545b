package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

public abstract class ItemBadgeBinding extends d_2 {
   /**
    * Set in a static block, so callers read the field rather than an inlined constant.
    */
   public static final int defaultFlag;
   public final AppCompatTextView badge;

   static {
      defaultFlag = 0;
   }

   public ItemBadgeBinding(b_2 binding, View root, AppCompatTextView badge) {
      super(binding, root, 0);
      this.badge = badge;
   }
}
