package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

public abstract class StatsBaseBinding extends d_2 {
    /**
     * image is typed AppCompatTextView and takes text1, the first of three text arguments.
     */
    public final AppCompatTextView image;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public StatsBaseBinding(b_2 dataBindingComponent, View root, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3) {
        super(dataBindingComponent, root, 0);
        this.image = text1;
        this.titleText = text2;
        this.subtitleText = text3;
    }

    public static final int viewCount = 0;
}
