package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.github.chrisbanes.photoview.PhotoView;

import j0.b_2;
import j0.d_2;

/**
 * Base pairing a plain image view with a PhotoView. Both are assigned once and never changed.
 */
public abstract class PhotoBinding extends d_2 {

    public final AppCompatImageView imageView;

    public final PhotoView photoView;

    public PhotoBinding(b_2 diComponent, View root,
                        AppCompatImageView imageView,
                        PhotoView photoView) {
        super(diComponent, root, 0);
        this.imageView = imageView;
        this.photoView = photoView;
    }

}
