package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

public abstract class TwoTextBaseBinding extends d_2 {
    public static final int DEFAULT_STATE = 0;


    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    /**
     * head fills firstText and headSubtext fills secondText. Both are text views, so the caller's
     * order decides which is which.
     */
    public TwoTextBaseBinding(b_2 bindingComponent, View view, AppCompatTextView head,
                                 AppCompatTextView headSubtext) {
        super(bindingComponent, view, 0);

        this.firstText = head;
        this.secondText = headSubtext;
    }
}
