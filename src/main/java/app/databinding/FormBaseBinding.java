/*
 * Gives one layout's views two sets of names: generic fields such as firstIcon and inputText, and
 * screen-specific fields that point at the same objects. A concrete binding passes sixteen views
 * to the constructor, which stores each once or twice. It then looks up one more,
 * recipientContainer, by id in the root. inflate creates the fragment_message layout through
 * DataBindingUtil, which builds the binding that layout is mapped to.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class FormBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final AppCompatImageView thirdIcon;

    public final AppCompatEditText inputText;

    public final AppCompatEditText secondInput;

    public final LinearLayout extraLayout;

    public final ConstraintLayout bottomLayout;

    public final AppCompatImageView fourthIcon;

    public final AppCompatImageView fifthIcon;

    public final AppCompatImageView sixthIcon;

    public final AppCompatImageView seventhIcon;

    public final ConstraintLayout topLayout;

    public final RecyclerView itemList;

    public final AppCompatTextView footerText;

    public final AppCompatSpinner typeSpinner;

    public final CountryCodePicker countryPicker;

    /** The names MessageFragment and its handlers read; each is one of the views above. */
    public final RecyclerView rvContact;
    public final AppCompatEditText toEditText;
    public final AppCompatEditText firstInput;
    public final AppCompatEditText etMessage;
    public final AppCompatImageView btnContact;
    public final AppCompatImageView btnSendImage;
    public final AppCompatImageView btnSendMessage;
    public final AppCompatImageView ivLogo;
    public final AppCompatImageView ivMsgIndicator;
    public final AppCompatImageView ivMenu;
    public final ConstraintLayout layoutInput;
    public final LinearLayout llSelectedNum;
    public final AppCompatTextView selectedNumberText;
    public final View recipientContainer;

    /**
     * @param bindingComponent the binding component
     */
    public FormBaseBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView selectListener,
            AppCompatImageView favoriteList,
            AppCompatImageView filterButton,
            CountryCodePicker searchButton,
            AppCompatEditText input,
            AppCompatImageView button1, AppCompatImageView button, AppCompatImageView favorite,
            AppCompatImageView imageView2, ConstraintLayout authLayout, LinearLayout main,
            ConstraintLayout progress, RecyclerView selectItem, AppCompatSpinner divider2,
            AppCompatEditText cardView, AppCompatTextView groups) {

        // Passes 0 observed fields, so this binding tracks no observables.
        super(bindingComponent, view, 0);

        this.firstIcon = selectListener;

        this.secondIcon = favoriteList;
        this.thirdIcon = filterButton;

        // The CountryCodePicker parameter is named searchButton but is stored only as
        // countryPicker.
        this.countryPicker = searchButton;

        this.inputText = input;

        this.fourthIcon = button1;
        this.fifthIcon = button;

        this.sixthIcon = favorite;

        this.seventhIcon = imageView2;

        this.topLayout = authLayout;
        this.extraLayout = main;
        this.bottomLayout = progress;

        this.itemList = selectItem;

        this.typeSpinner = divider2;
        this.secondInput = cardView;

        this.footerText = groups;

        // From here on, each screen-specific name is a second reference to a view stored above.
        // rvContact is itemList, toEditText is secondInput, and both firstInput and etMessage are
        // inputText.
        this.rvContact = selectItem;
        this.toEditText = cardView;
        this.firstInput = input;
        this.etMessage = input;
        // The image buttons map in parameter order. btnContact, btnSendImage and btnSendMessage
        // are firstIcon to thirdIcon, and ivLogo, ivMsgIndicator and ivMenu are fourthIcon to
        // sixthIcon. seventhIcon has no second name.
        this.btnContact = selectListener;
        this.btnSendImage = favoriteList;
        this.btnSendMessage = filterButton;
        this.ivLogo = button1;
        this.ivMsgIndicator = button;
        this.ivMenu = favorite;
        // layoutInput is topLayout, llSelectedNum is extraLayout and selectedNumberText is
        // footerText. bottomLayout, typeSpinner and countryPicker keep only their generic names.
        this.layoutInput = authLayout;
        this.llSelectedNum = main;
        this.selectedNumberText = groups;
        // This view is not a constructor argument. It is found with findViewById on the root after
        // the other fields are set, and is null when the inflated layout has no view with that id.
        this.recipientContainer = view.findViewById(R.id.id_036f);

    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it. The result is whatever binding class DataBindingUtil maps fragment_message to.
     */
    public static FormBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_message, root, attachToRoot);
    }
}
