package app.databinding;

import android.view.View;

/**
 * ItemDateBinding fills titleText from slot 1 and timeText from slot 2.
 */
public abstract class ItemTitleBinding extends j0.d_2 {

    public static final int NO_RES = 0;

    public final android.widget.TextView titleText;

    public final android.widget.TextView timeText;

    public ItemTitleBinding(j0.b_2 bindingComponent, View root_, android.widget.TextView titleText, android.widget.TextView timeText) {
        super(bindingComponent, root_, 0);
        this.titleText = titleText;
        this.timeText = timeText;
    }
}
