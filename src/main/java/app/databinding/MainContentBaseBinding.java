/*
 * Gives one layout's views generic names and HistoryFragment names, and most views are reachable
 * under both. A concrete binding looks up the views and passes fifteen of them to the constructor.
 * The constructor stores each once or twice and passes 0 observed fields to ViewDataBinding.
 * inflate creates fragment_history and its binding through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class MainContentBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;


    public final FrameLayout contentFrame;

    public final Group contentGroup;

    public final AppCompatImageView avatarView;
    public final AppCompatImageView badgeView;
    public final AppCompatImageView statusIcon;
    public final AppCompatImageView actionIcon;

    public final LinearLayout infoLayout;

    public final RecyclerView itemList;
    public final AppCompatSpinner typeSpinner;
    public final AppCompatTextView nameText;
    public final AppCompatTextView emailText;
    public final AppCompatTextView phoneText;
    public final AppCompatTextView addressText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView noteText;

    /** The names HistoryFragment and its handlers read; each is one of the views above. */
    public final AppCompatTextView tvEmptyHistory;
    public final AppCompatTextView tvHistoryTabCall;
    public final AppCompatTextView tvHistoryTabMessage;
    public final AppCompatTextView tvHistoryTabVoicemail;
    public final AppCompatTextView tvGoSettings;
    public final Group groupVmOff;
    public final AppCompatImageView ivMenu;
    public final AppCompatImageView ivLogo;
    public final AppCompatImageView ivMsgIndicator;
    public final FrameLayout flAdView;
    public final LinearLayout llSelectedNum;

    public MainContentBaseBinding(DataBindingComponent bindingComponent, View view, FrameLayout main,
                                     Group progress,

                                     AppCompatImageView gl3, AppCompatImageView gl2,

                                     AppCompatImageView guideline2, AppCompatImageView guideline,
                                     LinearLayout frameLayout2, RecyclerView constraintLayout, AppCompatSpinner frameLayout, AppCompatTextView divider2,
                                     AppCompatTextView cardView, AppCompatTextView groups, AppCompatTextView sheetDragHandle, AppCompatTextView notesText,
                                      AppCompatTextView plusIcon) {
        // No local fields are registered for change callbacks.
        super(bindingComponent, view, 0);

        // Each parameter is stored by position, so callers must pass views in this order:
        // FrameLayout, Group, four images, LinearLayout, RecyclerView, Spinner, then six texts.
        this.contentFrame = main;
        this.contentGroup = progress;

        this.avatarView = gl3;
        this.badgeView = gl2;

        this.statusIcon = guideline2;
        this.actionIcon = guideline;

        this.infoLayout = frameLayout2;

        this.itemList = constraintLayout;
        this.typeSpinner = frameLayout;

        this.nameText = divider2;
        this.emailText = cardView;

        this.phoneText = groups;
        this.addressText = sheetDragHandle;

        this.dateText = notesText;
        this.noteText = plusIcon;

        // The HistoryFragment names reuse the text views. tvEmptyHistory is nameText, tvGoSettings
        // is emailText, and the call, message and voicemail tabs are phoneText, addressText and
        // dateText.
        this.tvEmptyHistory = divider2;
        this.tvHistoryTabCall = groups;
        this.tvHistoryTabMessage = sheetDragHandle;
        this.tvHistoryTabVoicemail = notesText;
        this.tvGoSettings = cardView;
        // groupVmOff is the same Group as contentGroup.
        this.groupVmOff = progress;
        // ivMenu is badgeView, ivLogo is statusIcon and ivMsgIndicator is avatarView, so the
        // images are not aliased in parameter order. actionIcon has no second name.
        this.ivMenu = gl2;
        this.ivLogo = guideline2;
        this.ivMsgIndicator = gl3;
        // flAdView is contentFrame and llSelectedNum is infoLayout. itemList, typeSpinner and
        // noteText have only generic names.
        this.flAdView = main;
        this.llSelectedNum = frameLayout2;

    }

    /**
     * Inflates fragment_history; with attachToRoot false, the new view is not added to root.
     */
    public static MainContentBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_history, root, attachToRoot);
    }
}
