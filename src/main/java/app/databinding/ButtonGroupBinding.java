/*
 * Abstract binding that keeps four buttons as final fields for ButtonRowBinding and any other
 * subclass, with zero observable fields registered with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonGroupBinding extends ViewDataBinding {

    public final AppCompatButton firstButton;

    public final AppCompatButton secondButton;

    public final AppCompatButton thirdButton;

    public final AppCompatButton fourthButton;

    public ButtonGroupBinding(DataBindingComponent component, View view, 
                                 AppCompatButton first, AppCompatButton second, 
                                 AppCompatButton third, AppCompatButton fourth) {
        super(component, view, 0);
        // Each field takes the same-position argument; ButtonRowBinding passes its slots as 2, 3,
        // 1, 4, so its firstButton is slot 2.
        this.firstButton = first;
        this.secondButton = second;
        this.thirdButton = third;
        this.fourthButton = fourth;
    }
}
