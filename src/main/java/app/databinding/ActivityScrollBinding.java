package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityScrollBinding extends ViewDataBinding {
   /**
    * Set in a static block, so reads go through the field rather than an inlined constant.
    */
   public static final int defaultFlag;
   public final FrameLayout frame1;
   public final FrameLayout frame2;
   public final FrameLayout frame3;
   public final FrameLayout frame4;
   /**
    * A ConstraintLayout Group applies its visibility to every view it references, so changing it
    * also changes those views.
    */
   public final Group group;
   public final AppCompatImageView icon1;
   public final AppCompatImageView icon2;
   public final AppCompatImageView icon3;
   public final AppCompatImageView icon4;
   public final AppCompatImageView icon5;
   public final LottieAnimationView animation;
   public final AppCompatTextView text1;
   public final AppCompatTextView text2;
   public final AppCompatTextView text3;
   public final AppCompatTextView text4;
   public final AppCompatTextView text5;
   public final AppCompatTextView text6;
   public final AppCompatTextView text7;
   public final AppCompatTextView text8;
   public final AppCompatTextView text9;
   public final AppCompatTextView text10;
   public final AppCompatTextView text11;
   public final RecyclerView recyclerView;
   public final ConstraintLayout contentLayout;
   public final ConstraintLayout headerLayout;
   public final ScrollView scrollView;

   static {
      defaultFlag = 0;
   }

   /**
    * Parameter order differs from field order: the three layouts come first, and scrollView sits
    * between animation and text1. The four frames, five icons and eleven text views each share a
    * type, so a call with any of them swapped still compiles.
    */
   public ActivityScrollBinding(DataBindingComponent binding, View root, RecyclerView recyclerView, ConstraintLayout contentLayout, ConstraintLayout headerLayout, FrameLayout frame1, FrameLayout frame2, FrameLayout frame3, FrameLayout frame4, Group group, AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3, AppCompatImageView icon4, AppCompatImageView icon5, LottieAnimationView animation, ScrollView scrollView, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5, AppCompatTextView text6, AppCompatTextView text7, AppCompatTextView text8, AppCompatTextView text9, AppCompatTextView text10, AppCompatTextView text11) {
      super(binding, root, 0);
      this.recyclerView = recyclerView;
      this.contentLayout = contentLayout;
      this.headerLayout = headerLayout;
      this.frame1 = frame1;
      this.frame2 = frame2;
      this.frame3 = frame3;
      this.frame4 = frame4;
      this.group = group;
      this.icon1 = icon1;
      this.icon2 = icon2;
      this.icon3 = icon3;
      this.icon4 = icon4;
      this.icon5 = icon5;
      this.animation = animation;
      this.scrollView = scrollView;
      this.text1 = text1;
      this.text2 = text2;
      this.text3 = text3;
      this.text4 = text4;
      this.text5 = text5;
      this.text6 = text6;
      this.text7 = text7;
      this.text8 = text8;
      this.text9 = text9;
      this.text10 = text10;
      this.text11 = text11;
   }
}
