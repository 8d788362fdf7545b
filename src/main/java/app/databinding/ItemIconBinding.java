/*
 * Holds a final reference to the single image view of a dial-screen row layout, along with a typed
 * inflate entry point for that layout. The constructor declares no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class ItemIconBinding extends ViewDataBinding {
   public static final int defaultFlag;
   public final AppCompatImageView icon;

   static {
      defaultFlag = 0;
   }

   public ItemIconBinding(DataBindingComponent binding, View root, AppCompatImageView icon) {
      super(binding, root, 0);
      this.icon = icon;
   }

    /**
     * The binding registered for this layout is cast without a check, so it must extend
     * ItemIconBinding.
     */
    public static ItemIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_dial_item_image, root, attachToRoot);
    }
}
