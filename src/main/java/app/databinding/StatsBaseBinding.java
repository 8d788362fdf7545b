/*
 * Holds three text views of one layout; the second and third also appear as describeView and
 * subtitleView. The static inflate method lets DataBindingUtil build the layout and returns the
 * binding as this type.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class StatsBaseBinding extends ViewDataBinding {
    public final AppCompatTextView image;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    
    public final AppCompatTextView describeView;
    /**
     * text1 is stored in the field named image. text2 fills titleText and describeView, and text3
     * fills subtitleText and subtitleView, so each pair is one object.
     */
    public final AppCompatTextView subtitleView;public StatsBaseBinding(DataBindingComponent dataBindingComponent, View root, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3) {
        super(dataBindingComponent, root, 0);
        this.image = text1;
        this.titleText = text2;
        this.subtitleText = text3;
        this.describeView = text2;
        this.subtitleView = text3;
    }

    public static final int viewCount = 0;

    /**
     * The result is cast to StatsBaseBinding on return; attachToRoot adds the view to root only
     * when root is not null.
     */
    public static StatsBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_iap_feature_2, root, attachToRoot);
    }
}
