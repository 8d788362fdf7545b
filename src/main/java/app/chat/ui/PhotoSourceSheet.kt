/*
 * A bottom sheet whose title and time rows each get a click listener built with this sheet and 1;
 * onResult is exposed as a plain field for Java callers.
 */
package app.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ItemTitleBinding
import app.ui.listeners.TimePeriodMultiClickListener
import click.PhotoSourceClickListener
import com.synerix.talk.now.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PhotoSourceSheet(
    @JvmField val onResult: (Boolean) -> Unit
) : BottomSheetDialogFragment() {

    private lateinit var binding: ItemTitleBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set in onCreate, before the dialog is built.
        setStyle(0, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned only here, so onViewCreated can attach its listeners only after this
        // runs.
        binding = ItemTitleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleText.setOnClickListener(PhotoSourceClickListener(this, 1))

        binding.timeText.setOnClickListener(TimePeriodMultiClickListener(this, 1))
    }
}
