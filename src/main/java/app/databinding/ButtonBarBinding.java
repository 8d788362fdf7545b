/*
 * Abstract binding that only stores four buttons handed in by a subclass constructor and registers
 * zero observable fields with ViewDataBinding; it inflates nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {

    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;
    public final AppCompatButton fourthButton;

    public ButtonBarBinding(DataBindingComponent component, View view, 
                               AppCompatButton firstButton, AppCompatButton secondButton, 
                               AppCompatButton thirdButton, AppCompatButton fourthButton) {
        super(component, view, 0);
        // Each final field takes the argument in the same position, so which view it holds depends
        // wholly on the caller's argument order.
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }
}
