/*
 * Holds five header views as public fields plus three extra names for two of them. inflate creates
 * a binding from a fixed layout resource through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView avatarImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final View divider;

  
    /**
     * ivClose, clWatchAd and btnReward add no views: ivClose is avatarImage, and clWatchAd and
     * btnReward are both rootLayout.
     */
    public final AppCompatImageView ivClose;
    public final ConstraintLayout clWatchAd;
    public final ConstraintLayout btnReward;public ProfileHeaderBinding(DataBindingComponent component, View rootView,
      ConstraintLayout rootLayout, AppCompatImageView avatarImage, AppCompatTextView titleText,
      AppCompatTextView subtitleText, View divider) {
    // Local field count 0: no observable fields are tracked.
    super(component, rootView, 0);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
        this.ivClose = avatarImage;
        this.clWatchAd = rootLayout;
        this.btnReward = rootLayout;
  }

    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and returns the binding registered for it; the
        // implicit cast to ProfileHeaderBinding throws if that binding has another type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_reward_num, root, attachToRoot);
    }
}
