/*
 * Lets the user take an ID photo with the camera, preview it, and continue only once a photo
 * exists. In onAttach the fragment registers a TakePicture launcher. Tapping the prompt or the
 * preview calls createPhotoUri, which builds a FileProvider URI for a cache file and launches the
 * camera with it. A successful result copies that URI into selectedUri, and refreshPreview then
 * syncs the views with selectedUri. Every capture writes the same file name, so a new photo
 * replaces the last one. onDetach releases the launcher.
 */
package app.auth2

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.AvatarBaseBinding
import app.ui2.hideKeyboard
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.io.File
import kotlinx.coroutines.launch
import view.setOnClick
import widget.applyPaintFlags
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.listeners.ClickActionCallback
import app.ui.listeners.ScreenActionCallback
import app.ui.listeners.ViewActionCallback
class IdPhotoStepFragment : androidx.fragment.app.Fragment() {
    private lateinit var binding: AvatarBaseBinding

    /**
     * Assigned with = rather than by, so this holds the Lazy itself, and callers read
     * viewModel.value to get the AuthUserViewModel scoped to the host activity.
     */
    val viewModel = activityViewModels<AuthUserViewModel>()

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val photoDirectory by lazy { File(requireContext().externalCacheDir, "photos") }

    private var photoLauncher: ActivityResultLauncher<Uri>? = null
    var selectedUri: Uri? = null
    var photoUri: Uri? = null

    /**
     * If getUriForFile throws, for example when the authority or path is not configured, the error
     * is printed, photoUri becomes null and the camera is not opened.
     */
    fun createPhotoUri() {
        photoDirectory.mkdirs()
        val photoFile = File(photoDirectory, "id_profile.jpg")
        val photoUri = runCatching {
            FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".fileprovider",
                photoFile
            )
        }
            .onFailure { it.printStackTrace() }
            .getOrNull()
        // Stored before launching because the result callback reads photoUri to set selectedUri.
        this.photoUri = photoUri
        if (photoUri != null) {
            photoLauncher?.launch(photoUri)
        }
    }

    /**
     * Caching is turned off because every capture reuses one URI, so a cached image would keep
     * showing the earlier photo. A null selection shows the prompt and disables continue.
     */
    private fun refreshPreview() {
        binding.tvChooseFile.isVisible = selectedUri == null

        // Load the photo without memory or disk caching
        Glide.with(requireContext())
            .load(selectedUri)
            .apply(RequestOptions.skipMemoryCacheOf(true))
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(binding.ivIdInstructions)
        binding.tvContinue.isEnabled = selectedUri != null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The result is true only when the camera saved an image; false leaves the previous
        // selection and preview unchanged.
        photoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
            if (it) {
                selectedUri = photoUri
                lifecycleScope.launch { refreshPreview() }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AvatarBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        photoLauncher?.unregister()
        photoLauncher = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTermsOfUse.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)
        binding.ivClose.setOnClick { it.hideKeyboard() }
        binding.tvSkip.setOnClick(ScreenActionCallback(this, 2))
        binding.tvTermsOfUse.setOnClick(ClickActionCallback(this, 2))
        binding.tvContinue.setOnClick(ViewActionCallback(this, 2))
        binding.tvChooseFile.setOnClick {
            createPhotoUri()
        }
        binding.ivIdInstructions.setOnClick {
            createPhotoUri()
        }

        // selectedUri is a field, so a selection made before the view was recreated is applied to
        // the new views here.
        refreshPreview()
        // Missing arguments or a missing key both hide the skip button.
        binding.tvSkip.isVisible = arguments?.getBoolean("AUTH_SHOW_SKIP", false) == true
    }

    /**
     * The photo callback's name for [refreshPreview].
     */
    fun updatePreview() = refreshPreview()
}
