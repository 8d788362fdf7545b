/*
 * Holds a final reference to the single badge text view of a dial-screen row layout, along with a
 * typed inflate entry point for that layout. ItemHeaderBinding2 in this document extends it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class ItemBadgeBinding extends ViewDataBinding {
   public static final int defaultFlag;
   public final AppCompatTextView badge;

   static {
      defaultFlag = 0;
   }

   public ItemBadgeBinding(DataBindingComponent binding, View root, AppCompatTextView badge) {
      super(binding, root, 0);
      this.badge = badge;
   }

    /**
     * The binding registered for this layout is cast without a check, so it must extend
     * ItemBadgeBinding.
     */
    public static ItemBadgeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_dial_item_credit, root, attachToRoot);
    }
}
