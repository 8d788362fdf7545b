package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import j0.b_2;
import j0.d_2;

/**
 * Base for an avatar, a list, a toggle, two texts and a divider. All of them are set once in the
 * constructor.
 */
public abstract class RecyclerSwitchBinding extends d_2 {

    public final AppCompatImageView avatar;
    public final RecyclerView list;
    public final SwitchCompat toggle;

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final View divider;

    public RecyclerSwitchBinding(b_2 diComponent, View root,
                                 AppCompatImageView avatar, RecyclerView list,
                                 SwitchCompat toggle, AppCompatTextView titleText, AppCompatTextView subtitleText, View divider) {
        // Passes 0 as the third base argument, like the other bindings here.
        super(diComponent, root, 0);
        this.avatar = avatar;
        this.list = list;
        this.toggle = toggle;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

}
