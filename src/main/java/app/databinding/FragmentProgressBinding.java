/*
 * Holds final references to the views of one progress layout: an icon, two progress widgets, five
 * labels and a divider. The constructor stores each view as given and tells ViewDataBinding that
 * no fields are observed, while binding behaviour is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentProgressBinding extends ViewDataBinding {
   /**
    * Set to 0 by the static initializer below.
    */
   public static final int defaultFlag;
   public final AppCompatImageView icon;
   public final ProgressBar progressBar;
   public final LinearProgressIndicator progressIndicator;
   public final AppCompatTextView label1;
   public final AppCompatTextView label2;
   public final AppCompatTextView label3;
   public final AppCompatTextView label4;
   public final AppCompatTextView label5;
   public final View divider;

   static {
      defaultFlag = 0;
   }

   /**
    * Each argument is stored in the field of the same name, with no null check.
    */
   public FragmentProgressBinding(DataBindingComponent binding, View root, AppCompatImageView icon, ProgressBar progressBar, LinearProgressIndicator progressIndicator, AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3, AppCompatTextView label4, AppCompatTextView label5, View divider) {
      // The 0 declares that no observable fields are tracked.
      super(binding, root, 0);
      this.icon = icon;
      this.progressBar = progressBar;
      this.progressIndicator = progressIndicator;
      this.label1 = label1;
      this.label2 = label2;
      this.label3 = label3;
      this.label4 = label4;
      this.label5 = label5;
      this.divider = divider;
   }
}
