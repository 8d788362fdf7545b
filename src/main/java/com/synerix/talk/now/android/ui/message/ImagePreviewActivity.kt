/*
 * Shows one image full-screen, loaded from a path passed in the launching intent under
 * "key_image_path". Glide draws it into photoView, and a move transition is used as the
 * shared-element enter transition. If the path is missing or empty, the activity finishes at once.
 * Taps on photoView and imageView go to their own listeners.
 */
package com.synerix.talk.now.android.ui.message

import androidx.databinding.DataBindingUtil
import preview.ImageClickListener
import preview.PhotoClickListener
import app.databinding.PhotoBinding
import app.ui.listeners.BaseActivity
import app.ui.listeners.ViewActionHandler
import android.os.Bundle
import android.text.TextUtils
import android.transition.TransitionInflater
import com.synerix.talk.now.android.R
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
class ImagePreviewActivity : BaseActivity() {

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun isAccountScreen(): Boolean {
        return true
    }

    lateinit var binding: PhotoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_preview)
        val navigationBarColor = ContextCompat.getColor(this, R.color.bg_input_color)
        window.navigationBarColor = navigationBarColor

        // A null intent and a missing extra both become "", so the single empty check below covers
        // every case.
        val imagePath = intent?.getStringExtra("key_image_path") ?: ""

        if (TextUtils.isEmpty(imagePath)) {
            finish()
            // Returning here skips the image load and the listener setup for an activity that is
            // already finishing.
            return
        }
        // Glide.with(this) ties the request to this activity's lifecycle, so the load is cleared
        // when the activity is destroyed.
        Glide.with(this)
            .load(imagePath)
            .into(binding.photoView)

        //动画设置
        window.sharedElementEnterTransition =
            TransitionInflater.from(this).inflateTransition(android.R.transition.move)

        binding.photoView.setOnClickListener(PhotoClickListener(this))
        binding.imageView.setOnClickListener(ImageClickListener(this))
        setupEdgeToEdge(ViewActionHandler(this, 6), binding)
    }
}
