/*
 * Binding base for a profile-style layout: it receives eighteen views under neutral names and then
 * exposes the same view objects again under fifteen screen-specific names, so a caller can use
 * either set. Several aliases share one view: primaryLayout backs both contentLayout and
 * clNumCard, secondaryLayout backs clWeeklyPlan and headerLayout, and tertiaryLayout backs
 * clYearlyPlan and footerLayout. A concrete subclass finds the views and decides which layout
 * element each neutral name refers to.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileContentBinding extends ViewDataBinding
{
	public final AppCompatTextView actionText;
	public final AppCompatTextView addressText;
	public final LinearLayout rowLayout;
	public final ConstraintLayout primaryLayout;
	public final AppCompatTextView bioText;
	public final AppCompatTextView captionText;
	public final AppCompatImageView coverView;
	public final AppCompatTextView countText;
	public final AppCompatTextView dateText;
	public final AppCompatTextView emailText;
	public final ConstraintLayout secondaryLayout;
	public final AppCompatImageView avatarView;
	public final AppCompatTextView nameText;
	public final AppCompatImageView menuButton;
	public final AppCompatTextView phoneText;
	public final AppCompatTextView subtitleText;
	public final AppCompatTextView titleText;
	public final ConstraintLayout tertiaryLayout;

    /**
     * Each field from here down holds a view already stored above under another name; none of them
     * is a separate view.
     */
    public final AppCompatImageView ivClose;
    public final AppCompatTextView tvPrivacyPolicy;
    public final AppCompatTextView tvTermsOfUse;
    public final AppCompatTextView tvIapAction;
    public final ConstraintLayout clWeeklyPlan;
    public final ConstraintLayout headerLayout;
    public final AppCompatImageView ivBestOffer;
    public final AppCompatTextView tvIntroductoryWeeklyDesc;
    public final ConstraintLayout clYearlyPlan;
    public final ConstraintLayout footerLayout;
    public final AppCompatTextView tvWeeklyDesc;
    public final LinearLayout llPrivileges;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout clNumCard;
    public final AppCompatTextView tvLegacyWeeklyPrice;
	/**
	 * Parameter order does not follow field order, so a subclass must pass views in exactly this
	 * sequence. Swapping two views of the same type still compiles.
	 */
	public ProfileContentBinding(DataBindingComponent binding, View root, ConstraintLayout primaryLayout, ConstraintLayout secondaryLayout, ConstraintLayout tertiaryLayout, AppCompatImageView coverView, AppCompatImageView avatarView, AppCompatImageView menuButton, LinearLayout rowLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView nameText, AppCompatTextView emailText, AppCompatTextView phoneText, AppCompatTextView addressText, AppCompatTextView bioText, AppCompatTextView dateText, AppCompatTextView captionText, AppCompatTextView countText, AppCompatTextView actionText)
	{
		super(binding, root, 0);

		this.primaryLayout = primaryLayout;
		this.secondaryLayout = secondaryLayout;
		this.tertiaryLayout = tertiaryLayout;
		this.coverView = coverView;
		this.avatarView = avatarView;
		this.menuButton = menuButton;
		this.rowLayout = rowLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.nameText = nameText;
		this.emailText = emailText;
		this.phoneText = phoneText;
		this.addressText = addressText;
		this.bioText = bioText;
		this.dateText = dateText;
		this.captionText = captionText;
		this.countText = countText;
		this.actionText = actionText;
        // ivClose is avatarView, and tvPrivacyPolicy and tvTermsOfUse are bioText and dateText.
        // For example, a listener set on ivClose is set on the avatarView object.
        this.ivClose = avatarView;
        this.tvPrivacyPolicy = bioText;
        this.tvTermsOfUse = dateText;
        this.tvIapAction = subtitleText;
        this.clWeeklyPlan = secondaryLayout;
        // This is the same ConstraintLayout as clWeeklyPlan; assigning both lets callers use
        // either name.
        this.headerLayout = secondaryLayout;
        this.ivBestOffer = coverView;
        this.tvIntroductoryWeeklyDesc = emailText;
        this.clYearlyPlan = tertiaryLayout;
        this.footerLayout = tertiaryLayout;
        this.tvWeeklyDesc = actionText;
        this.llPrivileges = rowLayout;
        // contentLayout and clNumCard both refer to primaryLayout, the first constructor argument
        // after root.
        this.contentLayout = primaryLayout;
        this.clNumCard = primaryLayout;
        this.tvLegacyWeeklyPrice = captionText;
	}
}
