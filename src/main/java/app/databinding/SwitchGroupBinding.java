/*
 * Abstract base storing a ConstraintLayout Group, an image view, two SwitchCompat toggles, four
 * text views and a divider View supplied by a subclass constructor. Four extra fields are assigned
 * from the same arguments as primary ones, and zero observable fields are registered.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchGroupBinding extends ViewDataBinding {
    public final Group group;

    public final AppCompatImageView icon;

    public final SwitchCompat firstSwitch;

    public final SwitchCompat secondSwitch;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView valueView;

    public final AppCompatTextView captionView;

    public final View divider;

    public final AppCompatImageView ivBack;
    public final Group gSpamFilter;
    public final AppCompatTextView tvFilterList;
    public final AppCompatTextView tvAutoRenew;
    public SwitchGroupBinding(DataBindingComponent dataBindingComponent, View view, Group group, AppCompatImageView icon, 
            SwitchCompat firstSwitch, SwitchCompat secondSwitch, AppCompatTextView titleView, 
            AppCompatTextView subtitleView, AppCompatTextView valueView, AppCompatTextView captionView, View divider) {
        super(dataBindingComponent, view, 0);
        this.group = group;
        this.icon = icon;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.captionView = captionView;
        this.divider = divider;
        // These reuse arguments rather than separate views: ivBack is the same view as icon,
        // gSpamFilter as group, tvFilterList as captionView and tvAutoRenew as titleView. Setting
        // visibility or text through either name changes that single view.
        this.ivBack = icon;
        this.gSpamFilter = group;
        this.tvFilterList = captionView;
        this.tvAutoRenew = titleView;
    }
}
