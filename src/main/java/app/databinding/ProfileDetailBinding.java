/*
 * Holds fifteen views of a detail layout as public final fields: thirteen text views and two plain
 * views. It adds getters that return some of the same text views under other names. Subclasses
 * pass the views to the constructor, and the getters create nothing and add no state.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileDetailBinding extends ViewDataBinding {
  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvDone;

  public final AppCompatTextView phoneText;

  public final AppCompatTextView tvFromTime;

  public final AppCompatTextView cityText;

  public final AppCompatTextView zipText;

  public final AppCompatTextView countryText;

  public final AppCompatTextView websiteText;

  public final AppCompatTextView bioText;

  public final AppCompatTextView tagText;

  public final AppCompatTextView tvToTime;

  public final AppCompatTextView priceText;

  public final AppCompatTextView totalText;

  public final View topDivider;

  public final View bottomDivider;

  /**
   * Parameter and field names differ for four views: nameText is stored as tvCancel, emailText as
   * tvDone, addressText as tvFromTime and noteText as tvToTime; the rest keep their parameter
   * names.
   */
  public ProfileDetailBinding(DataBindingComponent component, View rootView,
      AppCompatTextView nameText, AppCompatTextView emailText, AppCompatTextView phoneText,
      AppCompatTextView addressText, AppCompatTextView cityText, AppCompatTextView zipText,
      AppCompatTextView countryText, AppCompatTextView websiteText, AppCompatTextView bioText,
      AppCompatTextView tagText, AppCompatTextView noteText, AppCompatTextView priceText,
      AppCompatTextView totalText, View topDivider, View bottomDivider) {
    // Local field count 0: no observable fields are tracked.
    super(component, rootView, 0);
    this.tvCancel = nameText;
    this.tvDone = emailText;
    this.phoneText = phoneText;
    this.tvFromTime = addressText;
    this.cityText = cityText;
    this.zipText = zipText;
    this.countryText = countryText;
    this.websiteText = websiteText;
    this.bioText = bioText;
    this.tagText = tagText;
    this.tvToTime = noteText;
    this.priceText = priceText;
    this.totalText = totalText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  /** The header title, between tvCancel and tvDone. */
  public AppCompatTextView getTvTitle() {
    // Returns the same object as the tagText field.
    return tagText;
  }

  /** The weekday toggles, Sunday to Saturday, under the names the settings callbacks read. */
  public AppCompatTextView getTvSun() {
    // Each weekday getter returns an existing field: Sunday is countryText, Monday cityText,
    // Tuesday priceText, Wednesday totalText, Thursday websiteText, Friday phoneText and Saturday
    // zipText.
    return countryText;
  }

  public AppCompatTextView getTvMon() {
    // Setting text through getTvMon also changes cityText, since both refer to one view.
    return cityText;
  }

  public AppCompatTextView getTvTue() {
    return priceText;
  }

  public AppCompatTextView getTvWed() {
    return totalText;
  }

  public AppCompatTextView getTvThu() {
    return websiteText;
  }

  public AppCompatTextView getTvFri() {
    return phoneText;
  }

  public AppCompatTextView getTvSat() {
    return zipText;
  }
}
