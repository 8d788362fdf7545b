package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import j0.b_2;
import j0.d_2;

/**
 * Four buttons, kept in the order given. The subclass decides which mapped slot becomes the first,
 * second, third and fourth button.
 */
public abstract class ButtonGroupBinding extends d_2 {

    public final AppCompatButton firstButton;

    public final AppCompatButton secondButton;

    public final AppCompatButton thirdButton;

    public final AppCompatButton fourthButton;

    public ButtonGroupBinding(b_2 component, View view, 
                                 AppCompatButton first, AppCompatButton second, 
                                 AppCompatButton third, AppCompatButton fourth) {
        super(component, view, 0);
        this.firstButton = first;
        this.secondButton = second;
        this.thirdButton = third;
        this.fourthButton = fourth;
    }
}
