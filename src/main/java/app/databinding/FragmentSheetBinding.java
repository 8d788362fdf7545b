package app.databinding;

import android.view.View;

/**
 * Holds the single fragment container view; the reference is final and set only here.
 */
public abstract class FragmentSheetBinding extends j0.d_2 {
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    public FragmentSheetBinding(j0.b_2 bindingComponent, View root
        , androidx.fragment.app.FragmentContainerView fragmentContainer
    ) {
        super(bindingComponent, root, 0);
        this.fragmentContainer = fragmentContainer;
    }

}
