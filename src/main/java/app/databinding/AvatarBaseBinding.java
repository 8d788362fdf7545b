/*
 * Gives screen code typed access to one image view, one rounded image view and four text views
 * from a single layout, each reachable under two field names. The constructor stores the six views
 * it receives and then points a second set of names at the same objects, so ivClose and imageView,
 * or tvSkip and captionText, are one widget. The static inflate method lets DataBindingUtil build
 * the layout and its binding, and returns the result as this type.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class AvatarBaseBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final RoundedImageView roundedImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView captionText;
    public final AppCompatTextView footerText;
    // Names the screens read, set to the same views as the fields above.
    public final AppCompatImageView ivClose;
    public final RoundedImageView ivIdInstructions;
    public final AppCompatTextView tvChooseFile;
    public final AppCompatTextView tvContinue;
    public final AppCompatTextView tvSkip;
    public final AppCompatTextView tvTermsOfUse;

    public AvatarBaseBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView imageView, RoundedImageView img, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4) {
        // Zero is passed as the observed-field count, so the base class watches no observable
        // fields for this binding.
        super(dataBindingComponent, view, 0);
        this.imageView = imageView;
        this.roundedImage = img;
        this.titleText = text1;
        this.subtitleText = text2;
        this.captionText = text3;
        this.footerText = text4;
        // Each alias copies a field already assigned above, so it refers to the very same view
        // object; ivIdInstructions, for example, is roundedImage.
        this.ivClose = this.imageView;
        this.ivIdInstructions = this.roundedImage;
        this.tvChooseFile = this.titleText;
        this.tvContinue = this.subtitleText;
        this.tvSkip = this.captionText;
        this.tvTermsOfUse = this.footerText;
    }

    public static final int viewCount = 0;

    /**
     * DataBindingUtil.inflate inflates the layout and returns its binding; when attachToRoot is
     * true and root is not null, the new view is added to root. The generic result is cast to this
     * type on return, so a layout bound by another class would throw ClassCastException.
     */
    public static AvatarBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_id_step3, root, attachToRoot);
    }
}
