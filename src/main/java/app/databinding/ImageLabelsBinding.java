/*
 * Declares the binding for the fragment_auth_anti_scam_policy layout: one image and three text
 * views, each also reachable under a second name. The constructor stores each view once and then
 * copies it into its alias. inflate returns whatever binding DataBindingUtil produces for that
 * layout, typed as this class.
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

public abstract class ImageLabelsBinding extends ViewDataBinding {

    /**
     * Despite its name, this is passed to the base constructor as the count of observable local
     * fields, so zero fields are tracked.
     */
    public static final int includeIndex;

    public final AppCompatImageView icon;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    // Names the screens read, set to the same views as the fields above.
    public final AppCompatImageView ivClose;
    public final AppCompatTextView tvContinue;
    public final AppCompatTextView tvSkip;
    public final AppCompatTextView tvTermsOfUse;

    static {
        includeIndex = 0;
    }

    public ImageLabelsBinding(DataBindingComponent diComponent, View root, AppCompatImageView icon, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree) {
        super(diComponent, root, includeIndex);
        this.icon = icon;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        // Aliases follow the argument order: icon is ivClose, labelOne is tvContinue, labelTwo is
        // tvSkip and labelThree is tvTermsOfUse.
        this.ivClose = this.icon;
        this.tvContinue = this.labelOne;
        this.tvSkip = this.labelTwo;
        this.tvTermsOfUse = this.labelThree;
    }

    public static ImageLabelsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_anti_scam_policy, root, attachToRoot);
    }
}
