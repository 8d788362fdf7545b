package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

/**
 * Base for an icon and five texts. HomeGuidelineBinding passes slot 1 for the icon, then slots 11,
 * 7, 8, 9 and 10 for the texts in field order.
 */
public abstract class StatusBarBinding extends d_2 {
  public static final int STATE_NONE = 0;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView detailText;

  public final AppCompatTextView footerText;

  public final AppCompatTextView actionText;

  public StatusBarBinding(b_2 component, View rootView,
      AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView detailText, AppCompatTextView footerText, AppCompatTextView actionText) {
    super(component, rootView, 0);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.actionText = actionText;
  }
}
