/*
 * Holds seven text views of a layout and exposes five of them under a second name each.
 * ActivityHomeBinding in this document supplies the views. No observable fields are declared.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCompactBinding extends ViewDataBinding {
   public final AppCompatTextView title;
   public final AppCompatTextView subtitle;
   public final AppCompatTextView label;
   public final AppCompatTextView value;
   public final AppCompatTextView caption;
   public final AppCompatTextView footer;
   public final AppCompatTextView note;

    /**
     * These five fields point to the same view objects as the fields above, so changing one also
     * changes what the other shows.
     */
    public final AppCompatTextView tvNoThanks;
    public final AppCompatTextView tvPrivacyPolicy;
    public final AppCompatTextView tvTermsOfUse;
    public final AppCompatTextView tvIapAction;
    public final AppCompatTextView tvTitle;
   /**
    * The aliases follow this pattern: title is also tvIapAction, subtitle is tvNoThanks, label is
    * tvPrivacyPolicy, caption is tvTermsOfUse and footer is tvTitle. value and note have no alias.
    */
   public ItemCompactBinding(DataBindingComponent binding, View root, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView label, AppCompatTextView value, AppCompatTextView caption, AppCompatTextView footer, AppCompatTextView note) {
      super(binding, root, 0);
      this.title = title;
      this.subtitle = subtitle;
      this.label = label;
      this.value = value;
      this.caption = caption;
      this.footer = footer;
      this.note = note;
        this.tvNoThanks = subtitle;
        this.tvPrivacyPolicy = label;
        this.tvTermsOfUse = caption;
        this.tvIapAction = title;
        this.tvTitle = footer;
   }
}
