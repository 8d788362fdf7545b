/*
 * Binding base that stores nine views under neutral names and exposes the same objects again under
 * the names its screen code uses, plus an ad container found by id. The static inflate goes
 * through DataBindingUtil, which creates whatever binding class is registered for the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class ListScreenBaseBinding extends ViewDataBinding
{
	public static final int DEFAULT_INDEX = 0;

	public final AppCompatImageView avatarImage;
	public final AppCompatImageView bannerImage;
	public final AppCompatTextView countText;
	public final AppCompatTextView detailText;
	public final RecyclerView itemList;
	public final LinearLayout itemsLayout;
	public final AppCompatImageView logoImage;
	public final AppCompatTextView nameText;
	public final AppCompatImageView thumbnailImage;

	/** The names ContactListFragment and its handlers read; the ad container is looked up by id. */
	public final AppCompatImageView ivMenu;
	public final AppCompatImageView ivLogo;
	public final AppCompatImageView ivAddContact;
	public final AppCompatImageView ivMsgIndicator;
	public final AppCompatTextView tvSearch;
	public final AppCompatTextView tvContactTabApp;
	public final AppCompatTextView tvContactTabDevice;
	public final LinearLayout llNoContact;
	public final android.widget.FrameLayout flAdView;

	public ListScreenBaseBinding(DataBindingComponent binding, View root, AppCompatImageView avatarImage, AppCompatImageView logoImage, AppCompatImageView bannerImage, AppCompatImageView thumbnailImage, LinearLayout itemsLayout, RecyclerView itemList, AppCompatTextView nameText, AppCompatTextView detailText, AppCompatTextView countText)
	{
		super(binding, root, DEFAULT_INDEX);

		this.avatarImage = avatarImage;
		this.logoImage = logoImage;
		this.bannerImage = bannerImage;
		this.thumbnailImage = thumbnailImage;
		this.itemsLayout = itemsLayout;
		this.itemList = itemList;
		this.nameText = nameText;
		this.detailText = detailText;
		this.countText = countText;
		// These aliases share the objects above: ivMenu is thumbnailImage, ivLogo is logoImage,
		// ivAddContact is avatarImage and ivMsgIndicator is bannerImage. A change made through
		// either name affects the same view.
		this.ivMenu = thumbnailImage;
		this.ivLogo = logoImage;
		this.ivAddContact = avatarImage;
		this.ivMsgIndicator = bannerImage;
		// The text aliases map tvSearch to countText, the two tab views to nameText and
		// detailText, and llNoContact to itemsLayout.
		this.tvSearch = countText;
		this.tvContactTabApp = nameText;
		this.tvContactTabDevice = detailText;
		this.llNoContact = itemsLayout;
		// findViewById returns null if the root's tree has no view with that id.
		this.flAdView = root.findViewById(R.id.id_036b);
	}

    public static ListScreenBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic return is assigned unchecked, so the binding registered for this layout must
        // extend ListScreenBaseBinding or the caller gets a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_contact, root, attachToRoot);
    }
}
