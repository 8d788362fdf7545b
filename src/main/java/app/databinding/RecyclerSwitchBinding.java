/*
 * Holds a back image, a RecyclerView, a switch, two text views and a divider, each stored once
 * from the constructor's arguments; the 0 passed up means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerSwitchBinding extends ViewDataBinding {

    public final AppCompatImageView ivBack;
    public final RecyclerView rvGreeting;
    public final SwitchCompat toggle;

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final View divider;

    public RecyclerSwitchBinding(DataBindingComponent diComponent, View root,
                                 AppCompatImageView avatar, RecyclerView list,
                                 SwitchCompat toggle, AppCompatTextView titleText, AppCompatTextView subtitleText, View divider) {
        super(diComponent, root, 0);
        // Parameter and field names differ: avatar is stored as ivBack and list as rvGreeting.
        this.ivBack = avatar;
        this.rvGreeting = list;
        this.toggle = toggle;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

}
