/*
 * Holds a linear progress indicator and ten text views as public fields, plus three more names for
 * three of those text views, for subclasses that find the views and pass them in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
  public final LinearProgressIndicator progressIndicator;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView detailText;

  public final AppCompatTextView captionText;

  public final AppCompatTextView footerText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView amountText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView noteText;

  public final AppCompatTextView actionText;

  /**
   * Refers to the same view as titleText and is set only in the constructor.
   */
  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvDone;

  /**
   * Views are stored in argument order under their parameter names. tvCancel, tvTitle and tvDone
   * are then set to titleText, subtitleText and detailText, so each of those three views can be
   * reached under two names and the class holds eleven distinct views.
   */
  public ProgressBinding(DataBindingComponent component, View rootView,
      LinearProgressIndicator progressIndicator, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView detailText, AppCompatTextView captionText,
      AppCompatTextView footerText, AppCompatTextView statusText, AppCompatTextView amountText,
      AppCompatTextView dateText, AppCompatTextView noteText, AppCompatTextView actionText) {
    // No observable fields are tracked, so the local field count passed up is 0.
    super(component, rootView, 0);
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.statusText = statusText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.noteText = noteText;
    this.actionText = actionText;
    this.tvCancel = titleText;
    this.tvTitle = subtitleText;
    this.tvDone = detailText;
  }
}
