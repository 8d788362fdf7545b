package app.databinding;

import android.view.View;

import j0.d_2;

public abstract class BareBindingBase extends d_2 {

    /**
     * Takes the first argument as Object rather than b_2, unlike the other bases.
     */
    public BareBindingBase(Object diComponent, View root, int localFieldCount) {
        super(diComponent, root, localFieldCount);
    }

}
