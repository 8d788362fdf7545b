/*
 * Abstract base that stores six views passed in by a subclass constructor: a FrameLayout, an
 * image, two text views, a ViewPager2 and a LinearLayoutCompat. They are held as flAdView, ivLogo,
 * titleView, subtitleView, pager and vpIndicator, and zero observable fields are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PagerScreenBinding extends ViewDataBinding {
    public final FrameLayout flAdView;
    public final AppCompatImageView ivLogo;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final ViewPager2 pager;
    public final LinearLayoutCompat vpIndicator;

    public PagerScreenBinding(
            DataBindingComponent dataBindingComponent, 
            View view, 
            FrameLayout frameLayout, 
            AppCompatImageView appCompatImageView,
            AppCompatTextView appCompatTextView, 
            AppCompatTextView appCompatTextView2, 
            ViewPager2 viewPager2, 
            LinearLayoutCompat linearLayoutCompat) {
        super(dataBindingComponent, view, 0);
        // Assigned strictly in argument order, so PagerAnimBinding's choice of slots decides which
        // mapped view each field holds, such as slot 8 for flAdView.
        this.flAdView = frameLayout;
        this.ivLogo = appCompatImageView;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
        this.pager = viewPager2;
        this.vpIndicator = linearLayoutCompat;
    }
}
