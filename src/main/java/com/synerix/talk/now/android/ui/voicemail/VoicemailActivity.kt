/*
 * Shows the signed-in user's voicemail screen. onCreate closes the screen when UserManager has no
 * phone number. Otherwise it puts the formatted number in the header, wires the back button and
 * the lock-screen switch, and feeds the repository's voicemail list into a RecyclerView. The inner
 * adapter picks one of three row layouts from each item's viewType, then binds the date rows' text
 * and the voicemail rows' clicks.
 */
package com.synerix.talk.now.android.ui.voicemail

import android.os.Bundle
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.listeners.BaseActivity
import com.synerix.talk.now.android.R

import data.VoicemailRepository

import databinding.ActivityVoicemailBinding
import databinding.ItemVoicemailBinding
import databinding.ItemVoicemailDateBinding
import databinding.ItemVoicemailHeaderBinding

import model.VoicemailItem

import user.UserManager

import voicemail.VoicemailViewModel
import view.setOnClick
import app.format.formatPhoneNumber

class VoicemailActivity : BaseActivity() {
    private val viewModel: VoicemailViewModel by viewModels()
    private val adapter by lazy {
        VoicemailAdapter()
    }
    private lateinit var binding: ActivityVoicemailBinding

    companion object {
        const val INITIAL_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voicemail)
        val currentUser = UserManager.phoneNumber()
        // A null or blank number ends the activity before any view wiring or observing, so nothing
        // below runs without a user.
        if (currentUser.isNullOrBlank()) {
            finish()
            return
        }

        applySystemBarInsets(binding) { insets ->
            binding.root.updatePadding(top = insets.top, bottom = insets.bottom)
        }
        binding.ivBack.setOnClick { finish() }
        binding.headerText.text =
            getString(R.string.voicemail_description, formatPhoneNumber(currentUser))
        binding.tvSave.setOnClick { }
        // Each toggle forwards the new state straight to the view model, and nothing in this
        // method sets the switch's initial state.
        binding.lockScreenVoicemail.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setVoicemailEnabled(isChecked)
        }
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.adapter = adapter
        // The activity is the lifecycle owner, so updates stop when it is destroyed. submitList
        // diffs each new list against the current one using DIFF_CALLBACK.
        VoicemailRepository.voicemails.observe(this) { items ->
            adapter.submitList(items)
        }
    }

    inner class VoicemailAdapter : ListAdapter<VoicemailItem, VoicemailViewHolder>(VoicemailItem.DIFF_CALLBACK) {
        /**
         * The row type comes from each item: 0 means header, 1 means date, and any other value
         * means a voicemail row, matching the cases in onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int = getItem(position).viewType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoicemailViewHolder =
            when (viewType) {
                0 -> VoicemailViewHolder(
                    binding = ItemVoicemailHeaderBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )

                1 -> VoicemailViewHolder(
                    binding = ItemVoicemailDateBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )

                else -> VoicemailViewHolder(
                    binding = ItemVoicemailBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }


        override fun onBindViewHolder(holder: VoicemailViewHolder, position: Int) {
            // Header rows match neither branch, so nothing is bound to them here.
            when (val binding = holder.binding) {
                is ItemVoicemailDateBinding -> {
                    binding.vvmDate.text = getItem(position).voicemail.date
                }

                is ItemVoicemailBinding -> {
                    binding.root.setOnClick { viewModel.refresh() }
                }
            }
        }
    }


    /**
     * One holder class serves all rows and keeps its binding as the base type, so onBindViewHolder
     * tells row kinds apart by the binding's class.
     */
    inner class VoicemailViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)


}
