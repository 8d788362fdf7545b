/*
 * Forwards a coordinator layout's styled attribute data to saveAttributeDataForStyleable, with the
 * default style attribute fixed and zero passed as the default style resource.
 */
package app.layout2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorAttributes {
    /**
     * The caller supplies the styleable array, the attribute set and the already obtained typed
     * array; this method only passes them on.
     */
    public static void saveAttributes(
            CoordinatorLayout coordinatorLayout,
            Context context,
            int[] attrs,
            AttributeSet attributeSet,
            TypedArray typedArray
    ) {
        // 2130903499 is the raw id of the default style attribute
        coordinatorLayout.saveAttributeDataForStyleable(
                context, attrs, attributeSet, typedArray, 2130903499, 0
        );
    }
}
