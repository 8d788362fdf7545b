/*
 * Holds the views of a rating layout and exposes three of them under second names. The constructor
 * stores each view as given and tells ViewDataBinding that no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRatingBinding extends ViewDataBinding {
   public final FrameLayout frame;
   public final ConstraintLayout rootLayout;
   public final AppCompatImageView icon;
   public final AppCompatTextView title;
   public final AppCompatImageView badgeIcon;
   public final AppCompatImageView starIcon;
   public final LottieAnimationView animation;
   public final RatingBar ratingBar;
   public final AppCompatTextView summary;

    /**
     * lottieRatingBar is the same object as animation, ivHand is starIcon and confirmGoStarView is
     * title.
     */
    public final LottieAnimationView lottieRatingBar;
    public final AppCompatImageView ivHand;
    public final AppCompatTextView confirmGoStarView;
   /**
    * Each argument goes to the field of the same name, and three of them are also copied into
    * aliases. A null view therefore leaves both of its fields null.
    */
   public ItemRatingBinding(DataBindingComponent binding, View root, FrameLayout frame, ConstraintLayout rootLayout, AppCompatImageView icon, AppCompatTextView title, AppCompatImageView badgeIcon, AppCompatImageView starIcon, LottieAnimationView animation, RatingBar ratingBar, AppCompatTextView summary) {
      // The 0 declares that no observable fields are tracked.
      super(binding, root, 0);
      this.frame = frame;
      this.rootLayout = rootLayout;
      this.icon = icon;
      this.title = title;
      this.badgeIcon = badgeIcon;
      this.starIcon = starIcon;
      this.animation = animation;
      this.ratingBar = ratingBar;
      this.summary = summary;
        this.lottieRatingBar = animation;
        this.ivHand = starIcon;
        this.confirmGoStarView = title;
   }
}
