/*
 * Holds the view references shared by the drag-button layouts: a DragFloatActionButton, a fragment
 * container and five text views. Each is stored once from the constructor's arguments, in the
 * order given. Subclasses find the views and pass them in, and the 0 given to the base constructor
 * means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;

import com.synerix.talk.now.android.view.DragFloatActionButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DragActionBinding extends ViewDataBinding {

    public final DragFloatActionButton dragButton;

    public final FragmentContainerView fragmentContainer;

    /**
     * Numbered by argument position, not by place on screen; each subclass decides which view
     * fills each slot.
     */
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    public final AppCompatTextView fourthText;
    public final AppCompatTextView fifthText;

    public DragActionBinding(DataBindingComponent diComponent, View root,
                             DragFloatActionButton dragButton,
                             FragmentContainerView fragmentContainer,
                             AppCompatTextView firstText,
                             AppCompatTextView secondText,
                             AppCompatTextView thirdText,
                             AppCompatTextView fourthText,
                             AppCompatTextView fifthText) {
        super(diComponent, root, 0);
        this.dragButton = dragButton;
        this.fragmentContainer = fragmentContainer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

}
