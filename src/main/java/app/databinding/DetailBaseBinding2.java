/*
 * Holds typed references to three constraint layouts, two image views and six text views of one
 * screen, and gives seven of them a second name. The constructor stores every view first and then
 * copies some fields into aliases, so an alias and its source are the same object. iconImage,
 * text1, text3 and text4 get no alias and are reachable only by their plain names.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding2 extends ViewDataBinding {
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout footerLayout;
    public final AppCompatImageView iconImage;
    public final AppCompatImageView logoImage;
    public final AppCompatTextView text1;
    public final AppCompatTextView text2;
    public final AppCompatTextView text3;
    public final AppCompatTextView text4;
    public final AppCompatTextView text5;
    public final AppCompatTextView text6;
    // Names the screens read, set to the same views as the fields above.
    public final AppCompatImageView ivBack;
    public final ConstraintLayout clAddressInfo;
    public final ConstraintLayout clIdentification;
    public final ConstraintLayout clPhoneNumber;
    public final AppCompatTextView tvStatement;
    public final AppCompatTextView tvDeleteAccount;
    public final AppCompatTextView tvUid;

    /**
     * The parameters header, content and footer fill headerLayout, bodyLayout and footerLayout.
     * Callers must pass views in this exact positional order, because all three share one type and
     * a swap compiles without complaint.
     */
    public DetailBaseBinding2(DataBindingComponent dataBindingComponent, View view, ConstraintLayout header, ConstraintLayout content, ConstraintLayout footer, AppCompatImageView img1, AppCompatImageView img2, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5, AppCompatTextView text6) {
        // Zero observed fields go to ViewDataBinding, so the binding tracks no observable fields.
        super(dataBindingComponent, view, 0);
        this.headerLayout = header;
        this.bodyLayout = content;
        this.footerLayout = footer;
        this.iconImage = img1;
        this.logoImage = img2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        // Each alias reads a field set above, so these copies must follow the base assignments;
        // their order among themselves does not matter. As traced: tvUid is text6, ivBack is
        // logoImage, and the three cl names are the header, body and footer layouts in turn.
        this.tvUid = this.text6;
        this.ivBack = this.logoImage;
        this.clAddressInfo = this.headerLayout;
        this.clIdentification = this.bodyLayout;
        this.clPhoneNumber = this.footerLayout;
        this.tvStatement = this.text5;
        this.tvDeleteAccount = this.text2;
    }
}
