/*
 * Binding base holding final references to a profile header's images, list, eight text views and
 * two plain views, set once by a subclass constructor. Three getters return some of those text
 * views again under other names without storing any extra field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileHeaderBaseBinding extends ViewDataBinding
{
	public final AppCompatImageView avatarImage;
	public final AppCompatTextView captionText;
	public final View dividerView;
	public final AppCompatTextView footerText;
	public final RecyclerView itemList;
	public final CircleImageView profileImage;
	public final View spacerView;
	public final AppCompatTextView subtitleText;
	public final AppCompatTextView summaryText;
	public final AppCompatTextView titleText;
	public final AppCompatTextView detailText;
	public final AppCompatTextView valueText;

	/**
	 * The zero passed on means no observable local fields are registered.
	 */
	public ProfileHeaderBaseBinding(DataBindingComponent binding, View root, AppCompatImageView avatarImage, CircleImageView profileImage, RecyclerView itemList, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView summaryText, AppCompatTextView detailText, AppCompatTextView valueText, AppCompatTextView captionText, AppCompatTextView footerText, View dividerView, View spacerView)
	{
		super(binding, root, 0);

		this.avatarImage = avatarImage;
		this.profileImage = profileImage;
		this.itemList = itemList;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.summaryText = summaryText;
		this.detailText = detailText;
		this.valueText = valueText;
		this.captionText = captionText;
		this.footerText = footerText;
		this.dividerView = dividerView;
		this.spacerView = spacerView;
	}

	/** The header row under the names the insets callback reads. */
	public AppCompatTextView getTvCancel() {
		return subtitleText;
	}

	/**
	 * Returns the titleText object, not a separate view; in ProfileHeaderBinding3 that view comes
	 * from slot 12.
	 */
	public AppCompatTextView getTvNewContactTitle() {
		return titleText;
	}

	/**
	 * Returns captionText; like getTvCancel, it is a plain alias with no lookup.
	 */
	public AppCompatTextView getTvDone() {
		return captionText;
	}
}
