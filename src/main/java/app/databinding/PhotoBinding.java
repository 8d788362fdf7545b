/*
 * Holds an image view and a PhotoView, each stored once from the constructor's arguments; the 0
 * passed up means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final PhotoView photoView;

    public PhotoBinding(DataBindingComponent diComponent, View root,
                        AppCompatImageView imageView,
                        PhotoView photoView) {
        super(diComponent, root, 0);
        this.imageView = imageView;
        this.photoView = photoView;
    }

    /** The back icon over the photo. */
    public AppCompatImageView getIvBack() {
        // Returns the imageView field itself; no separate view is held.
        return imageView;
    }
}
