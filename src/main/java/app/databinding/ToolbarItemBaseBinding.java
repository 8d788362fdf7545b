/*
 * Holds final references to a toolbar item's title text, icon and root ConstraintLayout, which a
 * subclass supplies after finding them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarItemBaseBinding extends ViewDataBinding
{
	public static final int DEFAULT_INDEX = 0;

	public final AppCompatImageView iconImage;
	public final ConstraintLayout rootLayout;
	public final AppCompatTextView titleText;

	/**
	 * The title comes first in the parameter list, before the icon and the root layout. A
	 * DEFAULT_INDEX of zero means no observable local fields.
	 */
	public ToolbarItemBaseBinding(DataBindingComponent binding, View root, AppCompatTextView titleText, AppCompatImageView iconImage, ConstraintLayout rootLayout)
	{
		super(binding, root, DEFAULT_INDEX);

		this.titleText = titleText;
		this.iconImage = iconImage;
		this.rootLayout = rootLayout;
	}
}
