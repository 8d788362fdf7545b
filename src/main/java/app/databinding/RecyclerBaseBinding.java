/*
 * Holds six views of one layout, including a CircleImageView and a RecyclerView, under generic
 * names; tvEdit is the only screen-specific name. A subclass passes the views in, and no
 * observable field is tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final CircleImageView avatarView;

    public final RecyclerView itemList;

    public final AppCompatTextView titleText;
    public final AppCompatTextView tvEdit;

    public final View dividerView;

    public RecyclerBaseBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView imageView,

                                  CircleImageView recyclerView,

                                  RecyclerView divider,

                                  AppCompatTextView title,

                                  AppCompatTextView status, View progress) {
        super(bindingComponent, view, 0);

        // Stored by position: the CircleImageView parameter becomes avatarView, the RecyclerView
        // itemList, the second text tvEdit and the plain View dividerView.
        this.imageView = imageView;
        this.avatarView = recyclerView;

        this.itemList = divider;

        this.titleText = title;
        this.tvEdit = status;

        this.dividerView = progress;

    }
}
