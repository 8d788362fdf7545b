package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;

import com.synerix.talk.now.android.view.DragFloatActionButton;

import j0.b_2;
import j0.d_2;

/**
 * Base for a draggable action button, a fragment container and five text views. Every field is set
 * once here and never reassigned.
 */
public abstract class DragActionBinding extends d_2 {

    public final DragFloatActionButton dragButton;

    public final FragmentContainerView fragmentContainer;

    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    public final AppCompatTextView fourthText;
    public final AppCompatTextView fifthText;

    public DragActionBinding(b_2 diComponent, View root,
                             DragFloatActionButton dragButton,
                             FragmentContainerView fragmentContainer,
                             AppCompatTextView firstText,
                             AppCompatTextView secondText,
                             AppCompatTextView thirdText,
                             AppCompatTextView fourthText,
                             AppCompatTextView fifthText) {
        // Passes 0 as the third base argument, as the other bindings in this package do.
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
