package app.databinding;

import android.view.View;

public abstract class FrameBaseBinding extends j0.d_2 {

    /**
     * Takes the component as Object. FrameContainerBinding passes a j0.b_2 and a count of 0.
     */
    public FrameBaseBinding(Object bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
}
