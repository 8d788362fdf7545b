/*
 * Keeps final references to an avatar layout's badge image, caption text and status image, all
 * supplied by a subclass that finds the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarBaseBinding2 extends ViewDataBinding
{
	public final RoundedImageView badgeImage;
	public final AppCompatTextView captionText;
	public final AppCompatImageView ivStatus;

	public AvatarBaseBinding2(DataBindingComponent binding, View root, RoundedImageView badgeImage, AppCompatImageView avatarImage, AppCompatTextView captionText)
	{
		super(binding, root, 0);

		this.badgeImage = badgeImage;
		// The avatarImage argument is stored as ivStatus; no field carries the avatarImage name.
		this.ivStatus = avatarImage;
		this.captionText = captionText;
	}
}
