/*
 * Abstract binding for a list item layout with an avatar, seven text fields and two plain views,
 * plus a static inflate that builds that layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class ListItemBindingBase extends ViewDataBinding {
    public final AppCompatImageView avatarImage;

    public final AppCompatTextView nameText;

    public final AppCompatTextView emailText;

    public final AppCompatTextView phoneText;

    public final AppCompatTextView addressText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView countText;

    public final View dividerView;

    /**
     * Typed only as View, so callers needing text methods must cast it themselves.
     */
    public final View tvGetIt;

    public ListItemBindingBase(DataBindingComponent component, View root, AppCompatImageView avatarImage, AppCompatTextView nameText, AppCompatTextView emailText, AppCompatTextView phoneText, AppCompatTextView addressText, AppCompatTextView statusText, AppCompatTextView dateText, AppCompatTextView countText, View dividerView, View tvGetIt) {
        // Zero observed fields, so the base class sets up no change listeners for this binding.
        super(component, root, 0);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.countText = countText;
        this.dividerView = dividerView;
        this.tvGetIt = tvGetIt;
    }

    public static ListItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding generated for this layout; with attachToRoot true the inflated view
        // is added to root, otherwise root only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_new_num_confirm, root, attachToRoot);
    }
}
