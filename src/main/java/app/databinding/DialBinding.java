/*
 * Declares the views of the call screen for a subclass to supply. The constructor stores each view
 * it receives in a public final field and passes 0 as the count of observed fields. Two accessors
 * return the mute toggle under other names.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialBinding extends ViewDataBinding {
    /**
     * Both are ConstraintLayout Groups, so setting a group's visibility shows or hides every view
     * it references at once.
     */
    public final Group groupCallSetting;
    public final Group groupContactInfo;
    public final AppCompatImageView ivAnswer;
    public final AppCompatImageView ivContactThumbnail;
    public final AppCompatImageView ivFold;
    public final AppCompatImageView ivHangup;
    public final RecyclerView rvDial;
    public final Space sAction;
    public final AppCompatTextView tvCallStatus;
    public final AppCompatTextView tvContactName;
    public final AppCompatTextView tvDialPhone;
    public final AppCompatTextView tvInputInfo;
    public final AppCompatTextView tvKeypad;
    public final AppCompatTextView tvMuteState;
    public final AppCompatTextView tvSpeakerState;

    /**
     * Views arrive in the same order as the fields above, and the subclass must pass matching
     * types. No field changes after construction.
     */
    public DialBinding(DataBindingComponent bindingComponent, View root, Group groupCallSetting, Group groupContactInfo,
            AppCompatImageView ivAnswer, AppCompatImageView ivContactThumbnail, AppCompatImageView ivFold,
            AppCompatImageView ivHangup, RecyclerView rvDial, Space sAction, AppCompatTextView tvCallStatus,
            AppCompatTextView tvContactName, AppCompatTextView tvDialPhone, AppCompatTextView tvInputInfo,
            AppCompatTextView tvKeypad, AppCompatTextView tvMuteState, AppCompatTextView tvSpeakerState) {
        // 0 observed local fields: the binding tracks no observable variables.
        super(bindingComponent, root, 0);
        this.groupCallSetting = groupCallSetting;
        this.groupContactInfo = groupContactInfo;
        this.ivAnswer = ivAnswer;
        this.ivContactThumbnail = ivContactThumbnail;
        this.ivFold = ivFold;
        this.ivHangup = ivHangup;
        this.rvDial = rvDial;
        this.sAction = sAction;
        this.tvCallStatus = tvCallStatus;
        this.tvContactName = tvContactName;
        this.tvDialPhone = tvDialPhone;
        this.tvInputInfo = tvInputInfo;
        this.tvKeypad = tvKeypad;
        this.tvMuteState = tvMuteState;
        this.tvSpeakerState = tvSpeakerState;
    }

    /** The mute toggle under the names the call handlers read. */
    public AppCompatTextView getMuteButton() {
        return tvMuteState;
    }

    /**
     * Returns tvMuteState too, so callers of this accessor and of getMuteButton act on the same
     * view.
     */
    public AppCompatTextView getKeypadButton13() {
        return tvMuteState;
    }
}
