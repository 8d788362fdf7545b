/*
 * Holds final references to twenty buttons and one image view of a keypad layout. Each view is
 * stored exactly as the constructor receives it. The class declares no observable fields and no
 * binding logic, so a concrete subclass must provide executeBindings and the other abstract
 * ViewDataBinding members.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentKeypadBinding extends ViewDataBinding {
   /**
    * Each button field takes the constructor argument of the same name, from keypadButton0 to
    * keypadButton19.
    */
   public final AppCompatButton keypadButton0;
   public final AppCompatButton keypadButton1;
   public final AppCompatButton keypadButton2;
   public final AppCompatButton keypadButton3;
   public final AppCompatButton keypadButton4;
   public final AppCompatButton keypadButton5;
   public final AppCompatButton keypadButton6;
   public final AppCompatButton keypadButton7;
   public final AppCompatButton keypadButton8;
   public final AppCompatButton keypadButton9;
   public final AppCompatButton keypadButton10;
   public final AppCompatButton keypadButton11;
   public final AppCompatButton keypadButton12;
   public final AppCompatButton keypadButton13;
   public final AppCompatButton keypadButton14;
   public final AppCompatButton keypadButton15;
   public final AppCompatButton keypadButton16;
   public final AppCompatButton keypadButton17;
   public final AppCompatButton keypadButton18;
   public final AppCompatButton keypadButton19;
   /**
    * The only view that is not a button; it comes last in the constructor's arguments.
    */
   public final AppCompatImageView keypadIcon;

   /**
    * Each argument is stored in the field of the same name without a null check, so a view passed
    * as null leaves its field null.
    */
   public FragmentKeypadBinding(DataBindingComponent binding, View root, AppCompatButton keypadButton0, AppCompatButton keypadButton1, AppCompatButton keypadButton2, AppCompatButton keypadButton3, AppCompatButton keypadButton4, AppCompatButton keypadButton5, AppCompatButton keypadButton6, AppCompatButton keypadButton7, AppCompatButton keypadButton8, AppCompatButton keypadButton9, AppCompatButton keypadButton10, AppCompatButton keypadButton11, AppCompatButton keypadButton12, AppCompatButton keypadButton13, AppCompatButton keypadButton14, AppCompatButton keypadButton15, AppCompatButton keypadButton16, AppCompatButton keypadButton17, AppCompatButton keypadButton18, AppCompatButton keypadButton19, AppCompatImageView keypadIcon) {
      // The 0 declares that no observable fields are tracked, so field changes never trigger a
      // rebind here.
      super(binding, root, 0);
      this.keypadButton0 = keypadButton0;
      this.keypadButton1 = keypadButton1;
      this.keypadButton2 = keypadButton2;
      this.keypadButton3 = keypadButton3;
      this.keypadButton4 = keypadButton4;
      this.keypadButton5 = keypadButton5;
      this.keypadButton6 = keypadButton6;
      this.keypadButton7 = keypadButton7;
      this.keypadButton8 = keypadButton8;
      this.keypadButton9 = keypadButton9;
      this.keypadButton10 = keypadButton10;
      this.keypadButton11 = keypadButton11;
      this.keypadButton12 = keypadButton12;
      this.keypadButton13 = keypadButton13;
      this.keypadButton14 = keypadButton14;
      this.keypadButton15 = keypadButton15;
      this.keypadButton16 = keypadButton16;
      this.keypadButton17 = keypadButton17;
      this.keypadButton18 = keypadButton18;
      this.keypadButton19 = keypadButton19;
      this.keypadIcon = keypadIcon;
   }
}
