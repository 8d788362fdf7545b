/*
 * Holds an icon and five text views as public fields, with STATE_NONE as a constant. inflate
 * creates a binding from a fixed layout resource.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class StatusBarBinding extends ViewDataBinding {
  public static final int STATE_NONE = 0;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView tvContinue;

  public final AppCompatTextView tvPurposeCall;

  public final AppCompatTextView tvPurposeText;

  public final AppCompatTextView tvPurposeVerify;

  public final AppCompatTextView tvStatement;

  /**
   * Parameter and field names differ: titleText goes to tvContinue, subtitleText to tvPurposeCall,
   * detailText to tvPurposeText, footerText to tvPurposeVerify and actionText to tvStatement.
   */
  public StatusBarBinding(DataBindingComponent component, View rootView,
      AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView detailText, AppCompatTextView footerText, AppCompatTextView actionText) {
    super(component, rootView, 0);
    this.iconImage = iconImage;
    this.tvContinue = titleText;
    this.tvPurposeCall = subtitleText;
    this.tvPurposeText = detailText;
    this.tvPurposeVerify = footerText;
    this.tvStatement = actionText;
  }

    public static StatusBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding that DataBindingUtil creates for the resource, typed as
        // StatusBarBinding; the inflated view is attached to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_purpose, root, attachToRoot);
    }
}
