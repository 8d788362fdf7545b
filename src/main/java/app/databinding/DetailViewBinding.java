/*
 * Holds typed references to the views of a settings-style screen. Twenty-four views arrive through
 * the constructor in a fixed order and are stored under generic names, and most are then stored a
 * second time under screen-specific names. Both sets of names point at the same objects, so a
 * change made through one name is seen through the other. inflate builds the layout through
 * DataBindingUtil, which returns the generated subclass with these fields filled.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DetailViewBinding extends ViewDataBinding {

    /**
     * layoutHeader through layoutBadge are filled from t0 through t7 in declaration order, and the
     * screen names below reuse them; for example, clAccount is t0 and clRoot is t7.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutHeader;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutFooter;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutSummary;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutDetails;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutActions;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutExtras;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutBadge;

    public final android.widget.FrameLayout frameContainer;

    public final androidx.appcompat.widget.AppCompatImageView iconPrimary;

    public final androidx.appcompat.widget.AppCompatImageView iconSecondary;

    public final androidx.appcompat.widget.SwitchCompat toggleSwitch;

    public final androidx.core.widget.NestedScrollView scrollContainer;

    public final androidx.appcompat.widget.AppCompatTextView labelTitle;

    public final androidx.appcompat.widget.AppCompatTextView labelSubtitle;

    public final androidx.appcompat.widget.AppCompatTextView labelDescription;

    public final androidx.appcompat.widget.AppCompatTextView labelCaption;

    public final androidx.appcompat.widget.AppCompatTextView labelHint;

    public final androidx.appcompat.widget.AppCompatTextView labelStatus;

    public final androidx.appcompat.widget.AppCompatTextView labelDate;

    public final androidx.appcompat.widget.AppCompatTextView labelCount;

    /**
     * The three dividers come from t21, t22 and t23; only t21 also gets a screen name, vDivider.
     */
    public final android.view.View dividerTop;

    public final android.view.View dividerMiddle;

    public final android.view.View dividerBottom;

    /** The names the settings sheet and its handlers read; each is one of the views above. */
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    /**
     * Set from t7, the same object as clRoot and layoutBadge, independently of the root passed to
     * super, so getRoot may return a different view.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.constraintlayout.widget.ConstraintLayout clAccount;
    public final androidx.constraintlayout.widget.ConstraintLayout clFaq;
    public final androidx.constraintlayout.widget.ConstraintLayout clHelpCenter;
    public final androidx.constraintlayout.widget.ConstraintLayout clNumberTest;
    public final androidx.constraintlayout.widget.ConstraintLayout clPrivacy;
    public final androidx.constraintlayout.widget.ConstraintLayout clRestore;
    public final android.widget.FrameLayout flUnReadMsg;
    public final androidx.appcompat.widget.AppCompatImageView ivMenu;
    public final androidx.appcompat.widget.AppCompatImageView ivUser;
    public final androidx.appcompat.widget.SwitchCompat noDisturbSwitch;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.appcompat.widget.AppCompatTextView tvDisturbPeriod;
    public final androidx.appcompat.widget.AppCompatTextView tvFeedback;
    public final androidx.appcompat.widget.AppCompatTextView tvRate;
    public final androidx.appcompat.widget.AppCompatTextView tvShare;
    public final androidx.appcompat.widget.AppCompatTextView tvSignOut;
    public final androidx.appcompat.widget.AppCompatTextView tvSilentModeDesc;
    public final androidx.appcompat.widget.AppCompatTextView tvUnreadCount;
    public final android.view.View vDivider;

    /**
     * Argument order is fixed by type: t0 to t7 are ConstraintLayouts, t8 a FrameLayout, t9 and
     * t10 image views, t11 a switch, t12 a scroll view, t13 to t20 text views and t21 to t23 plain
     * views. Passing them in another order binds the wrong views under both sets of names.
     */
    public DetailViewBinding(DataBindingComponent bindingComponent, View root
        , androidx.constraintlayout.widget.ConstraintLayout t0
, androidx.constraintlayout.widget.ConstraintLayout t1
, androidx.constraintlayout.widget.ConstraintLayout t2
, androidx.constraintlayout.widget.ConstraintLayout t3
, androidx.constraintlayout.widget.ConstraintLayout t4
, androidx.constraintlayout.widget.ConstraintLayout t5
, androidx.constraintlayout.widget.ConstraintLayout t6
, androidx.constraintlayout.widget.ConstraintLayout t7
, android.widget.FrameLayout t8
, androidx.appcompat.widget.AppCompatImageView t9
, androidx.appcompat.widget.AppCompatImageView t10
, androidx.appcompat.widget.SwitchCompat t11
, androidx.core.widget.NestedScrollView t12
, androidx.appcompat.widget.AppCompatTextView t13
, androidx.appcompat.widget.AppCompatTextView t14
, androidx.appcompat.widget.AppCompatTextView t15
, androidx.appcompat.widget.AppCompatTextView t16
, androidx.appcompat.widget.AppCompatTextView t17
, androidx.appcompat.widget.AppCompatTextView t18
, androidx.appcompat.widget.AppCompatTextView t19
, androidx.appcompat.widget.AppCompatTextView t20
, android.view.View t21
, android.view.View t22
, android.view.View t23
        ) {
        // The 0 tells ViewDataBinding that there are no observable local fields to watch, which
        // matches a layout without variables.
        super(bindingComponent, root, 0);
        this.layoutHeader = t0;
        this.layoutContent = t1;
        this.layoutFooter = t2;
        this.layoutSummary = t3;
        this.layoutDetails = t4;
        this.layoutActions = t5;
        this.layoutExtras = t6;
        this.layoutBadge = t7;
        this.frameContainer = t8;
        this.iconPrimary = t9;
        this.iconSecondary = t10;
        this.toggleSwitch = t11;
        this.scrollContainer = t12;
        this.labelTitle = t13;
        this.labelSubtitle = t14;
        this.labelDescription = t15;
        this.labelCaption = t16;
        this.labelHint = t17;
        this.labelStatus = t18;
        this.labelDate = t19;
        this.labelCount = t20;
        this.dividerTop = t21;
        this.dividerMiddle = t22;
        this.dividerBottom = t23;
        // Screen names are assigned after the generic ones and only alias them. t1, t20, t22 and
        // t23 get no screen name, while t7 gets two, clRoot and rootView.
        this.clRoot = t7;
        this.rootView = t7;
        this.clAccount = t0;
        this.clFaq = t2;
        this.clHelpCenter = t3;
        this.clNumberTest = t4;
        this.clPrivacy = t5;
        this.clRestore = t6;
        // flUnReadMsg, ivMenu, ivUser, noDisturbSwitch and scrollView map one-to-one onto t8
        // through t12.
        this.flUnReadMsg = t8;
        this.ivMenu = t9;
        this.ivUser = t10;
        this.noDisturbSwitch = t11;
        this.scrollView = t12;
        // The text views pair in order from t13: tvDisturbPeriod is t13 (labelTitle), up to
        // tvUnreadCount at t19 (labelDate), and labelCount (t20) has no screen name.
        this.tvDisturbPeriod = t13;
        this.tvFeedback = t14;
        this.tvRate = t15;
        this.tvShare = t16;
        this.tvSignOut = t17;
        this.tvSilentModeDesc = t18;
        this.tvUnreadCount = t19;
        this.vDivider = t21;
    }

    /**
     * As with LayoutInflater, root receives the new views only when attachToRoot is true and
     * otherwise just supplies layout parameters; the generic return type casts the generated
     * implementation.
     */
    public static DetailViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.synerix.talk.now.android.R.layout.fragment_setting, root, attachToRoot);
    }
}
