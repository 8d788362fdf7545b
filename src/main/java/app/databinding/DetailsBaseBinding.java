/*
 * Holds final references to a detail card's icon, nine text views and three dividers. A static
 * inflate builds the concrete DetailScreenBinding2 over a freshly inflated card layout. Two
 * further fields, tvExpiringTips and vMask, are not final and are not set by the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.synerix.talk.now.android.R;

public abstract class DetailsBaseBinding extends ViewDataBinding
{
	public static final int DEFAULT_INDEX = 0;

	public final View dividerOne;
	public final View dividerThree;
	public final View dividerTwo;
	public final AppCompatTextView errorText;
	public final AppCompatTextView hintText;
	public final AppCompatTextView infoText;
	public final AppCompatImageView iconImage;
	public final AppCompatTextView labelText;
	public final AppCompatTextView noteText;
	public final AppCompatTextView subtitleText;
	public final AppCompatTextView titleText;
	public final AppCompatTextView valueText;
	/**
	 * Starts null; this class never assigns it or vMask.
	 */
	public AppCompatTextView tvExpiringTips;
	public View vMask;

	/**
	 * Passes a null DataBindingComponent. With attachToParent true and a non-null parent,
	 * LayoutInflater.inflate returns the parent rather than the card's root, and the binding
	 * receives that returned view.
	 */
	public static DetailsBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		return new DetailScreenBinding2(null, inflater.inflate(R.layout.item_number_card, parent, attachToParent));
	}

	public DetailsBaseBinding(DataBindingComponent binding, View root, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView infoText, AppCompatTextView valueText, AppCompatTextView labelText, AppCompatTextView hintText, AppCompatTextView errorText, AppCompatTextView noteText, View dividerOne, View dividerTwo, View dividerThree)
	{
		// A DEFAULT_INDEX of zero tells ViewDataBinding there are no observable local fields.
		super(binding, root, DEFAULT_INDEX);

		this.iconImage = iconImage;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.infoText = infoText;
		this.valueText = valueText;
		this.labelText = labelText;
		this.hintText = hintText;
		this.errorText = errorText;
		this.noteText = noteText;
		this.dividerOne = dividerOne;
		this.dividerTwo = dividerTwo;
		this.dividerThree = dividerThree;
	}
}
