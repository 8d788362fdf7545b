/*
 * Holds final references to the four views of a contact list row, along with a typed inflate entry
 * point for its layout. ItemAvatarImplBinding in this document extends it. The constructor stores
 * the views it receives and declares no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class ItemAvatarBinding extends ViewDataBinding {
   public static final int defaultFlag;
   public final CircleImageView avatar;
   public final AppCompatTextView nameText;
   public final AppCompatTextView tvContactNumber;
   public final ConstraintLayout clContactContent;

   static {
      defaultFlag = 0;
   }

   /**
    * Arguments are stored under other field names: container goes to clContactContent and
    * detailText goes to tvContactNumber.
    */
   public ItemAvatarBinding(DataBindingComponent binding, View root, ConstraintLayout container, CircleImageView avatar, AppCompatTextView nameText, AppCompatTextView detailText) {
      super(binding, root, 0);
      this.clContactContent = container;
      this.avatar = avatar;
      this.nameText = nameText;
      this.tvContactNumber = detailText;
   }

    /**
     * DataBindingUtil returns the binding registered for this layout, cast without a check, so it
     * must be an ItemAvatarBinding.
     */
    public static ItemAvatarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_search_contact_item, root, attachToRoot);
    }
}
