package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

public abstract class SingleTextBaseBinding extends d_2 {
    public static final int DEFAULT_STATE = 0;


    public final AppCompatTextView textView;

    /**
     * The view passed as head is the one stored in textView, and it stays fixed for the binding's
     * lifetime.
     */
    public SingleTextBaseBinding(b_2 bindingComponent, View view, AppCompatTextView head) {
        super(bindingComponent, view, 0);
        this.textView = head;
    }
}
