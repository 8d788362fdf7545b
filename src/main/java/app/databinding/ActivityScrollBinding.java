/*
 * Holds final references to the views of one screen layout and offers a typed inflate entry point
 * for that layout. inflate hands the work to DataBindingUtil, which creates whichever binding
 * class is registered for the layout. The constructor only stores the views it receives and tells
 * ViewDataBinding that no fields are observed. A concrete subclass must provide executeBindings
 * and the other abstract members.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityScrollBinding extends ViewDataBinding {
   public static final int defaultFlag;
   public final FrameLayout flAdView;
   public final FrameLayout flExpense;
   public final FrameLayout flGetMore;
   public final FrameLayout flCreateNumber;
   public final Group groupPendingCredit;
   public final AppCompatImageView ivUser;
   public final AppCompatImageView ivMenu;
   public final AppCompatImageView ivPendingCredit;
   public final AppCompatImageView ivLogo;
   public final AppCompatImageView ivMsgIndicator;
   public final LottieAnimationView lavAdCredit;
   public final AppCompatTextView tvTitle;
   public final AppCompatTextView tvShowAll;
   public final AppCompatTextView text3;
   public final AppCompatTextView tvPendingDesc;
   public final AppCompatTextView tvVoicemail;
   public final AppCompatTextView text6;
   public final AppCompatTextView tvVerification;
   public final AppCompatTextView tvDoNotDisturb;
   public final AppCompatTextView tvCallerName;
   public final AppCompatTextView tvSpamDetect;
   public final AppCompatTextView tvAdjust;
   /**
    * Filled from the constructor's first view argument, recyclerView.
    */
   public final RecyclerView cardStackView;
   public final ConstraintLayout contentLayout;
   /**
    * Filled from the constructor's headerLayout argument.
    */
   public final ConstraintLayout clDoNotDisturb;
   public final ScrollView scrollView;

   static {
      defaultFlag = 0;
   }

   /**
    * The result is cast to this type without a check, so the layout's registered binding must
    * extend ActivityScrollBinding or the call throws ClassCastException. Passing attachToParent as
    * true adds the inflated root to parent.
    */
   public static ActivityScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return DataBindingUtil.inflate(inflater, R.layout.fragment_number, parent, attachToParent);
   }

   /**
    * Arguments arrive in a different order from the field declarations. recyclerView,
    * contentLayout and headerLayout fill cardStackView, contentLayout and clDoNotDisturb. Then
    * come the four frames, the group, the five icons, the animation and scrollView. text1 to
    * text11 fill the text fields in declaration order, so text9 becomes tvCallerName.
    */
   public ActivityScrollBinding(DataBindingComponent binding, View root, RecyclerView recyclerView, ConstraintLayout contentLayout, ConstraintLayout headerLayout, FrameLayout frame1, FrameLayout frame2, FrameLayout frame3, FrameLayout frame4, Group group, AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3, AppCompatImageView icon4, AppCompatImageView icon5, LottieAnimationView animation, ScrollView scrollView, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5, AppCompatTextView text6, AppCompatTextView text7, AppCompatTextView text8, AppCompatTextView text9, AppCompatTextView text10, AppCompatTextView text11) {
      // The 0 tells ViewDataBinding that no observable fields are tracked.
      super(binding, root, 0);
      this.cardStackView = recyclerView;
      this.contentLayout = contentLayout;
      this.clDoNotDisturb = headerLayout;
      this.flAdView = frame1;
      this.flExpense = frame2;
      this.flGetMore = frame3;
      this.flCreateNumber = frame4;
      this.groupPendingCredit = group;
      this.ivUser = icon1;
      this.ivMenu = icon2;
      this.ivPendingCredit = icon3;
      this.ivLogo = icon4;
      this.ivMsgIndicator = icon5;
      this.lavAdCredit = animation;
      this.scrollView = scrollView;
      this.tvTitle = text1;
      this.tvShowAll = text2;
      this.text3 = text3;
      this.tvPendingDesc = text4;
      this.tvVoicemail = text5;
      this.text6 = text6;
      this.tvVerification = text7;
      this.tvDoNotDisturb = text8;
      this.tvCallerName = text9;
      this.tvSpamDetect = text10;
      this.tvAdjust = text11;
   }
}
