/*
 * Holds two edit fields, two image views and seven text views from one layout, and names nine of
 * them a second time for screen code. The constructor assigns the eleven views from its parameters
 * and then copies fields into aliases, so etVerifyCode and edit2 are the same object, as are
 * tvAuthStatus and text1. edit1 and text2 get no alias. The static inflate method builds the
 * layout through DataBindingUtil and returns the binding as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerix.talk.now.android.R;

public abstract class EditBaseBinding extends ViewDataBinding {
    public final AppCompatEditText edit1;
    public final AppCompatEditText edit2;
    public final AppCompatImageView image1;
    public final AppCompatImageView image2;
    public final AppCompatTextView text1;
    public final AppCompatTextView text2;
    public final AppCompatTextView text3;
    public final AppCompatTextView text4;
    public final AppCompatTextView text5;
    public final AppCompatTextView text6;
    public final AppCompatTextView text7;
    // Names the screens read, set to the same views as the fields above.
    public final AppCompatEditText etVerifyCode;
    public final AppCompatTextView tvGetCode;
    public final AppCompatTextView tvWaitCode;
    public final AppCompatTextView tvErrorTip;
    public final AppCompatImageView ivAuthNum;
    public final AppCompatImageView ivClose;
    public final AppCompatTextView tvSkip;
    public final AppCompatTextView tvTermsOfUse;
    public final AppCompatTextView tvAuthStatus;

    /**
     * Views are matched by position only. The seven text parameters share one type, so passing
     * them in another order compiles but ties tvGetCode, tvWaitCode and the rest to the wrong
     * widgets.
     */
    public EditBaseBinding(DataBindingComponent dataBindingComponent, View view, AppCompatEditText edit1, AppCompatEditText edit2, AppCompatImageView img1, AppCompatImageView img2, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5, AppCompatTextView text6, AppCompatTextView text7) {
        super(dataBindingComponent, view, 0);
        this.edit1 = edit1;
        this.edit2 = edit2;
        this.image1 = img1;
        this.image2 = img2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        // Aliases copy fields assigned above, so they must come after them. image1 and image2
        // become ivAuthNum and ivClose, and text3 through text7 give tvGetCode, tvWaitCode,
        // tvSkip, tvTermsOfUse and tvErrorTip.
        this.etVerifyCode = this.edit2;
        this.tvGetCode = this.text3;
        this.tvWaitCode = this.text4;
        this.tvErrorTip = this.text7;
        this.ivAuthNum = this.image1;
        this.ivClose = this.image2;
        this.tvSkip = this.text5;
        this.tvTermsOfUse = this.text6;
        this.tvAuthStatus = this.text1;
    }

    public static final int viewCount = 0;

    /**
     * When root is null the inflated view gets no parent. The generic result is cast to
     * EditBaseBinding, so the layout's binding must be of this type or the cast throws.
     */
    public static EditBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_num, root, attachToRoot);
    }
}
