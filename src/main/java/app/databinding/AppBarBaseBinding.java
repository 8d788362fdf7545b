/*
 * Holds typed references to the views of an app-bar layout so callers can reach them without
 * findViewById. A concrete subclass looks the views up and hands them to the constructor, which
 * stores each one once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AppBarBaseBinding extends ViewDataBinding
{
	public final AppBarLayout appBar;
	public final FrameLayout endContainer;
	public final FrameLayout middleContainer;
	public final RecyclerView itemList;
	public final CircleImageView profileImage;
	public final ConstraintLayout rootLayout;
	public final FrameLayout startContainer;
	public final Toolbar toolbar;
	public final AppCompatTextView subtitleText;
	public final AppCompatTextView titleText;
	public final AppCompatTextView actionText;
	/** The view the call-history detail pads below the status bar. */
	public final AppBarLayout contentLayout;

	/**
	 * Each argument is stored in the field of the same name. The zero passed to ViewDataBinding
	 * means no observable local fields are tracked for rebinding.
	 */
	public AppBarBaseBinding(DataBindingComponent binding, View root, AppBarLayout appBar, ConstraintLayout rootLayout, FrameLayout startContainer, FrameLayout middleContainer, FrameLayout endContainer, CircleImageView profileImage, RecyclerView itemList, Toolbar toolbar, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView actionText)
	{
		super(binding, root, 0);

		this.appBar = appBar;
		this.rootLayout = rootLayout;
		this.startContainer = startContainer;
		this.middleContainer = middleContainer;
		this.endContainer = endContainer;
		this.profileImage = profileImage;
		this.itemList = itemList;
		this.toolbar = toolbar;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.actionText = actionText;
		// This is an alias, not a second view: contentLayout and appBar refer to the same
		// AppBarLayout, so padding applied through either name affects the one view.
		this.contentLayout = appBar;
	}
}
