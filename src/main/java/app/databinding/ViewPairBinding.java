package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

/**
 * Holds two dividers, an icon and a title.
 */
public abstract class ViewPairBinding extends d_2 {

    public static final int includeIndex;

    public final View topDivider;
    public final View bottomDivider;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;

    static {
        includeIndex = 0;
    }

    /**
     * Both dividers are plain Views, so swapping them still compiles. Pass top before bottom.
     */
    public ViewPairBinding(b_2 diComponent, View root, View topDivider, View bottomDivider, AppCompatImageView icon, AppCompatTextView title) {
        super(diComponent, root, includeIndex);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.icon = icon;
        this.title = title;
    }

}
