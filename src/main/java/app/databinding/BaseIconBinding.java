/*
 * Holds typed references to an image and two text views, and inflates the layout that contains
 * them. The constructor stores each view once, then points ivClose at the image view and
 * tvContinue at the subtitle view, so both pairs of names reach the same objects.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class BaseIconBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseIconBinding(DataBindingComponent bindingComponent, View root
            , AppCompatImageView imageView, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        // These read the fields assigned just above, so they must stay after those assignments.
        this.ivClose = this.imageView;
        this.tvContinue = this.subtitleView;
    }
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    // Names the screens read, set to the same views as the fields above.
    public final AppCompatImageView ivClose;
    public final AppCompatTextView tvContinue;

    /**
     * Passes root and attachToRoot through: with attachToRoot true the inflated view is added to
     * root, and with false root only supplies layout parameters.
     */
    public static BaseIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_privacy_policy, root, attachToRoot);
    }
}
