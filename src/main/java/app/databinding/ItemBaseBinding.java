/*
 * Holds six views of one item layout under generic names, four of them also under screen-specific
 * names, and tracks no observable fields. ProfileBinding3 is a subclass that supplies these views
 * from its lookup array.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView detailText;

    public final View dividerView;

    public final AppCompatImageView ivClose;
    public final AppCompatTextView tvPrivacyPolicy;
    public final AppCompatTextView tvTermsOfUse;
    public final ConstraintLayout btnBuyAction;
    public ItemBaseBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout authLayout, AppCompatImageView head, AppCompatTextView headText, AppCompatTextView headSubtext, AppCompatTextView content, View divider2) {
        super(bindingComponent, view, 0);
        this.rootLayout = authLayout;
        this.iconView = head;
        this.titleText = headText;
        this.subtitleText = headSubtext;
        this.detailText = content;
        this.dividerView = divider2;
        // ivClose, tvPrivacyPolicy, tvTermsOfUse and btnBuyAction are second names for iconView,
        // subtitleText, detailText and rootLayout. Here tvPrivacyPolicy is the subtitle view,
        // while in ExtendedBaseBinding the same name is the detail view.
        this.ivClose = head;
        this.tvPrivacyPolicy = headSubtext;
        this.tvTermsOfUse = content;
        this.btnBuyAction = authLayout;
    }
}
