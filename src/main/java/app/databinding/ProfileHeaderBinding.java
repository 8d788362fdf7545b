package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j0.b_2;
import j0.d_2;

/**
 * Base for header layouts. Subclasses look up the views and pass them in, and the final fields
 * keep that set fixed for the binding's lifetime.
 */
public abstract class ProfileHeaderBinding extends d_2 {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView avatarImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final View divider;

  public ProfileHeaderBinding(b_2 component, View rootView,
      ConstraintLayout rootLayout, AppCompatImageView avatarImage, AppCompatTextView titleText,
      AppCompatTextView subtitleText, View divider) {
    super(component, rootView, 0);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }
}
