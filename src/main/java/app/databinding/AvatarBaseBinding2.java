package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.makeramen.roundedimageview.RoundedImageView;

import j0.b_2;
import j0.d_2;

public abstract class AvatarBaseBinding2 extends d_2
{
	public final RoundedImageView badgeImage;
	public final AppCompatTextView captionText;
	public final AppCompatImageView avatarImage;

	/**
	 * Argument order is badge, avatar, caption; badgeImage is a RoundedImageView and avatarImage
	 * an AppCompatImageView.
	 */
	public AvatarBaseBinding2(b_2 binding, View root, RoundedImageView badgeImage, AppCompatImageView avatarImage, AppCompatTextView captionText)
	{
		super(binding, root, 0);

		this.badgeImage = badgeImage;
		this.avatarImage = avatarImage;
		this.captionText = captionText;
	}
}
