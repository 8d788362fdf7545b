/*
 * Holds a ConstraintLayout and four TextViews of one layout under ordinal names. A subclass passes
 * the views in, and no observable field is tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextGroupBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;


    public final ConstraintLayout rootLayout;

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    /** The close button (thirdText), as the compose tab names it. */
    public final TextView closeView;
    public final TextView fourthText;

    public TextGroupBaseBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout authLayout, TextView color,
                                   TextView fontDownloadService, TextView thirdView,
                                   TextView textRotation) {

        super(bindingComponent, view, 0);

        this.rootLayout = authLayout;

        // Stored by position: color, fontDownloadService, thirdView and textRotation become
        // firstText to fourthText.
        this.firstText = color;
        this.secondText = fontDownloadService;
        this.thirdText = thirdView;
        this.closeView = thirdView;
        this.fourthText = textRotation;

    }
}
