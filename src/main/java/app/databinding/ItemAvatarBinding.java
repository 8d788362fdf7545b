package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import j0.b_2;
import j0.d_2;

public abstract class ItemAvatarBinding extends d_2 {
   public static final int defaultFlag;
   public final CircleImageView avatar;
   public final AppCompatTextView nameText;
   public final AppCompatTextView detailText;
   public final ConstraintLayout container;

   static {
      defaultFlag = 0;
   }

   /**
    * container comes first here though it is declared last. nameText and detailText share a type,
    * so only position keeps them apart.
    */
   public ItemAvatarBinding(b_2 binding, View root, ConstraintLayout container, CircleImageView avatar, AppCompatTextView nameText, AppCompatTextView detailText) {
      super(binding, root, 0);
      this.container = container;
      this.avatar = avatar;
      this.nameText = nameText;
      this.detailText = detailText;
   }
}
