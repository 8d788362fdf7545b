/*
 * Declares the binding for the fragment_auth_addr layout. The layout holds a root
 * ConstraintLayout, six edit texts, two images, a ScrollView and four texts. Each view is stored
 * under a generic name and again under a screen name. Subclasses such as SettingsFormBinding find
 * the views and pass them in by position, and inflate creates the binding through DataBindingUtil.
 * No observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class ScrollFormBinding extends ViewDataBinding {

    /**
     * Used as the base constructor's count of observable fields, so zero are tracked despite the
     * name.
     */
    public static final int includeIndex;

    public final ConstraintLayout rootLayout;

    public final AppCompatEditText inputOne;
    public final AppCompatEditText inputTwo;
    public final AppCompatEditText inputThree;
    public final AppCompatEditText inputFour;
    public final AppCompatEditText inputFive;
    public final AppCompatEditText inputSix;

    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;

    public final ScrollView scrollView;

    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    // Names the screens read, set to the same views as the fields above.
    public final ConstraintLayout clAuthAddr;
    public final AppCompatEditText etAddress1;
    public final AppCompatEditText etAddress2;
    public final AppCompatEditText etCity;
    public final AppCompatEditText etCountryRegion;
    public final AppCompatEditText etStateProvince;
    public final AppCompatEditText etZipCode;
    public final AppCompatImageView ivAuthAddr;
    public final AppCompatImageView ivClose;
    public final AppCompatTextView tvAuthStatus;
    public final AppCompatTextView tvContinue;
    public final AppCompatTextView tvSkip;
    public final AppCompatTextView tvTermsOfUse;

    static {
        includeIndex = 0;
    }

    /**
     * Fourteen views arrive by position; swapping two arguments of the same type still compiles
     * but puts the wrong view under both of its names.
     */
    public ScrollFormBinding(DataBindingComponent diComponent, View root,
                             ConstraintLayout rootLayout,
                             AppCompatEditText inputOne, AppCompatEditText inputTwo,
                             AppCompatEditText inputThree, AppCompatEditText inputFour,
                             AppCompatEditText inputFive, AppCompatEditText inputSix,
                             AppCompatImageView iconOne, AppCompatImageView iconTwo,
                             ScrollView scrollView,
                             AppCompatTextView labelOne, AppCompatTextView labelTwo,
                             AppCompatTextView labelThree, AppCompatTextView labelFour) {
        super(diComponent, root, includeIndex);
        this.rootLayout = rootLayout;

        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
        this.inputSix = inputSix;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;

        this.scrollView = scrollView;

        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        // Each alias reads the field assigned above it, so the two names always refer to one view.
        this.clAuthAddr = this.rootLayout;
        this.etAddress1 = this.inputOne;
        this.etAddress2 = this.inputTwo;
        this.etCity = this.inputThree;
        this.etCountryRegion = this.inputFour;
        this.etStateProvince = this.inputFive;
        this.etZipCode = this.inputSix;
        this.ivAuthAddr = this.iconOne;
        this.ivClose = this.iconTwo;
        this.tvAuthStatus = this.labelOne;
        this.tvContinue = this.labelTwo;
        this.tvSkip = this.labelThree;
        this.tvTermsOfUse = this.labelFour;
    }

    public static ScrollFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new view is added to root; with false, root only supplies
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_addr, root, attachToRoot);
    }
}
