/*
 * Lists the voicemails from one caller to one of the user's numbers; each row plays through the
 * shared MusicPlayer and can ask for a text conversion. onCreate reads both numbers, finishing
 * when either is blank, sets VoicemailProvider.pendingKey and observes the provider's list.
 * updateList sorts the list, keeps each row's playback and conversion state by id, submits it to
 * the AsyncListDiffer, and marks unread voicemails read. Player callbacks change the wrapper
 * objects in the differ's current list in place and rebind only those rows through
 * notifyItemChanged. onPause and onDestroy touch the player only when this screen's callback holds
 * it.
 */
package com.synerix.talk.now.android.ui.voicemail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bean.VoicemailBean
import app.contact.ContactsAgent
import app.databinding.LayoutVoicemailListItemBinding
import app.databinding.ListItemBinding
import app.format.FormatUtils
import app.ui.listeners.ActivityUpdateHandler
import app.ui.listeners.BaseActivity
import app.ui.listeners.ButtonClickHandler
import app.ui.listeners.NavigationActionHandler
import app.ui.listeners.UiActionHandler
import app.ui.listeners.ViewClickHandler2
import app.voicemail.VoicemailProvider
import com.synerix.talk.now.android.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import player.MusicPlayer
import view.setOnClick
import voicemail.ConvertStatus
import voicemail.ScrollToLastRunnable
import voicemail.VoicemailItemClickHandler
import voicemail.VoicemailWrapper
import java.text.DateFormat
import java.util.Date

/**
 * The voicemails one caller left on one of the user's numbers, oldest first: each plays and pauses
 * in place and can be turned into text.
 */
class VoicemailListActivity : BaseActivity() {
    lateinit var binding: ListItemBinding
    /**
     * Created on first use, after onCreate has set the binding.
     */
    val adapter by lazy { VoicemailAdapter() }

    /**
     * A shared player instance; this screen owns it only while player.callback is
     * playbackCallback.
     */
    val player: MusicPlayer
        get() = MusicPlayer.instance.value

    /** Id of the voicemail loaded in the player. */
    var currentId: String? = null

    /** The caller (the voicemails' from). */
    var callerNumber = ""

    /** The user's own number the voicemails were left on. */
    var provider = ""

    /** Opened on voicemails already read: nothing to mark. */
    var isRead = false

    /** The voicemails listed are those whose from is this number. */
    val countryCode: String
        get() = callerNumber

    /**
     * setViewState treats START and PLAYING as playing; ENDED also resets the row's progress.
     */
    enum class ViewState { START, PLAYING, PAUSED, ENDED }

    /**
     * Compared by identity in onPause and onDestroy to decide whether this screen owns the player.
     */
    val playbackCallback = object : MusicPlayer.PlaybackCallback {
        override fun onReady() = setViewState(ViewState.PLAYING)

        override fun onPause() = setViewState(ViewState.PAUSED)

        override fun onError() = setViewState(ViewState.PAUSED)

        override fun onSuspend() = setViewState(ViewState.PAUSED)

        override fun onProgress(progress: Long) {
            // If the voicemail being played is no longer listed, its progress is dropped.
            val position = adapter.differ.currentList.indexOfFirst { it.bean.id == currentId }
            if (position >= 0) {
                // The wrapper is changed in place without resubmitting the list; the Unit payload
                // makes RecyclerView rebind the existing holder instead of running a change
                // animation.
                adapter.differ.currentList[position].playProgress = progress.toInt()
                adapter.notifyItemChanged(position, Unit)
            }
        }

        override fun onEnded() = setViewState(ViewState.ENDED)

        override fun onStateChanged(state: Int) {}
    }

    companion object {
        const val DEFAULT_MODE = 0
        /**
         * Intent keys written by Launcher.open and read in onCreate.
         */
        const val EXTRA_FROM = "voicemail_from"
        const val EXTRA_NUMBER = "voicemail_number"
        const val EXTRA_IS_READ = "voicemail_is_read"
    }

    object Launcher {
        fun open(context: Context, from: String, number: String, isRead: Boolean) {
            context.startActivity(
                Intent(context, VoicemailListActivity::class.java)
                    .putExtra(EXTRA_FROM, from)
                    .putExtra(EXTRA_NUMBER, number)
                    .putExtra(EXTRA_IS_READ, isRead)
            )
        }

        /** Opens the caller's voicemails when both numbers are known. */
        fun isValidConversation(context: Context, from: String, number: String, isRead: Boolean): Boolean {
            // Returns false and starts nothing when either number is blank.
            val valid = from.isNotBlank() && number.isNotBlank()
            if (valid) {
                open(context, from, number, isRead)
            }
            return valid
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voicemail_list)
        callerNumber = intent.getStringExtra(EXTRA_FROM).orEmpty()
        provider = intent.getStringExtra(EXTRA_NUMBER).orEmpty()
        isRead = intent.getBooleanExtra(EXTRA_IS_READ, false)
        // Both numbers are required; the screen closes before any listener or observer is set up.
        if (callerNumber.isBlank() || provider.isBlank()) {
            finish()
            return
        }
        setupEdgeToEdge(ButtonClickHandler(this, 5), binding)
        binding.ivBack.setOnClick(ViewClickHandler2(this, 5))
        binding.imageTwo.setOnClick(UiActionHandler(this, 6))
        binding.rootLayout.setOnClick(NavigationActionHandler(this, 6))
        // Falls back to the unknown-number text when no contact has this number.
        binding.textOne.text = ContactsAgent.findContactByNumber(callerNumber)?.name
            ?: getString(R.string.title_unknow_number)
        binding.textTwo.text = FormatUtils.formatPhoneNumber(callerNumber)
        binding.textThree.text = FormatUtils.formatPhoneNumber(provider)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // No in-app notice for this caller's new voicemails while they are listed here.
        VoicemailProvider.pendingKey = callerNumber + provider
        // The list is null after a sign-out until the stored voicemails are loaded again.
        val listObserver = VoicemailListObserver(ActivityUpdateHandler(this, 5))
        // Tied to this activity's lifecycle, so lists arrive only while it is at least started;
        // initLoad then asks the provider to load.
        VoicemailProvider.voicemails.observe(this) { if (it != null) listObserver.onChanged(it) }
        VoicemailProvider.initLoad()
    }

    /** Shows [voicemails] oldest first, keeping each row's playback and text state. */
    fun updateList(voicemails: MutableList<VoicemailBean>) {
        // Sorted in place, so the caller's list changes order too.
        voicemails.sortWith(VoicemailListComparator<VoicemailBean>())
        // Rows are matched by voicemail id; a voicemail already shown keeps its playing flag,
        // progress and conversion state, and a new one starts from the wrapper defaults.
        val old = adapter.differ.currentList.associateBy { it.bean.id }
        val items = ArrayList<VoicemailWrapper>()
        for (bean in voicemails) {
            val wrapper = VoicemailWrapper(bean)
            old[bean.id]?.let {
                wrapper.playing = it.playing
                wrapper.playProgress = it.playProgress
                wrapper.convertState = it.convertState
            }
            items.add(wrapper)
        }
        // ScrollToLastRunnable is the commit callback and runs once the differ has applied the new
        // list.
        adapter.differ.submitList(items, ScrollToLastRunnable(items, this))
        if (!isRead) {
            markRead(voicemails)
        }
    }

    private fun markRead(voicemails: List<VoicemailBean>) {
        // Flips isRead on the shared bean objects, then sets the provider's LiveData to a copy of
        // its list so its observers are told. If that leads back to updateList, those beans are
        // already read and markRead stops at the empty check.
        val unread = voicemails.filterTo(ArrayList()) { !it.isRead }
        if (unread.isEmpty()) return
        unread.forEach { it.isRead = true }
        VoicemailProvider.voicemails.value = VoicemailProvider.voicemails.value?.toList()
        // MainScope is not tied to this screen, so the read report carries on after it closes.
        MainScope().launch { VoicemailProvider.readVoicemails(unread) }
    }

    /** Marks the voicemail in the player as starting, playing, paused or ended; the others stop. */
    fun setViewState(state: ViewState) {
        // Only the row whose id equals currentId can be playing. For example, with PAUSED that row
        // turns off, and every other row turns off too; only rows whose flag changed, or whose
        // progress an ENDED state reset, are rebound.
        adapter.differ.currentList.forEachIndexed { index, wrapper ->
            val current = wrapper.bean.id == currentId
            val playing = current && (state == ViewState.START || state == ViewState.PLAYING)
            var changed = wrapper.playing != playing
            wrapper.playing = playing
            if (current && state == ViewState.ENDED && wrapper.playProgress != 0) {
                wrapper.playProgress = 0
                changed = true
            }
            if (changed) {
                adapter.notifyItemChanged(index, Unit)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Suspends playback only when this screen holds the player.
        if (player.callback === playbackCallback) {
            player.suspend()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (player.callback === playbackCallback) {
            // Pauses and lets go of the player only if this screen still holds it.
            player.pause2()
            player.callback = null
        }
        // Cleared only while it still holds this screen's key, so a key set later by another
        // screen stays.
        if (VoicemailProvider.pendingKey == callerNumber + provider) {
            VoicemailProvider.pendingKey = null
        }
    }

    inner class VoicemailAdapter : RecyclerView.Adapter<VoicemailAdapter.VoicemailViewHolder>() {
        /**
         * Diffs on a background thread with VoicemailWrapper.DIFF_CALLBACK; every read goes
         * through differ.currentList.
         */
        val differ = AsyncListDiffer(this, VoicemailWrapper.DIFF_CALLBACK)

        val currentList: List<VoicemailWrapper>
            get() = differ.currentList

        override fun getItemCount(): Int = differ.currentList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoicemailViewHolder =
            VoicemailViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_voicemail_list_item,
                    parent,
                    false
                )
            )

        override fun onBindViewHolder(holder: VoicemailViewHolder, position: Int) {
            val wrapper = differ.currentList[position]
            val bean = wrapper.bean
            val itemBinding = holder.binding
            // A missing duration counts as 0; 83,000 ms shows as 1:23, and a missing createMs
            // formats the epoch.
            val duration = bean.durationMs ?: 0L
            itemBinding.tvVmDate.text = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                .format(Date(bean.createMs ?: 0L))
            itemBinding.tvVmDuration.text = (duration / 1000).let { "${it / 60}:%02d".format(it % 60) }
            // The bar's max is the duration in milliseconds, and its progress is the value from
            // onProgress.
            itemBinding.pbVmProgress.max = duration.toInt()
            itemBinding.pbVmProgress.progress = wrapper.playProgress
            itemBinding.ivVmPlay.setImageResource(
                if (wrapper.playing) R.drawable.ic_voicemail_pause else R.drawable.ic_voicemail_play
            )
            itemBinding.ivVmPlay.contentDescription =
                getString(if (wrapper.playing) R.string.voicemail_pause else R.string.voicemail_play)
            // A new click handler is attached on every bind, with this holder and this activity.
            itemBinding.ivVmPlay.setOnClick(VoicemailItemClickHandler(this, holder, this@VoicemailListActivity))

            // A conversion that found no words keeps the marker "null" and shows no text.
            val text = bean.convertedText?.takeIf { it.isNotBlank() && it != "null" }
            itemBinding.tvVmText.text = text
            itemBinding.tvVmText.visibility = if (text != null) View.VISIBLE else View.GONE
            // The convert text hides when text is shown or the state is CONVERTED, so a CONVERTED
            // row without text shows neither.
            val converted = text != null || wrapper.convertState == ConvertStatus.CONVERTED
            itemBinding.tvVmConvert.visibility = if (converted) View.GONE else View.VISIBLE
            itemBinding.tvVmConvert.setText(
                if (wrapper.convertState == ConvertStatus.CONVERTING) R.string.voicemail_converting
                else R.string.voicemail_convert_text
            )
            // Passes the holder rather than the position, so the position is read again at click
            // time.
            itemBinding.tvVmConvert.setOnClick { convert(holder) }
        }

        private fun convert(holder: VoicemailViewHolder) {
            // NO_POSITION (-1), for a row being removed, makes getOrNull return null, and the tap
            // does nothing.
            val position = holder.bindingAdapterPosition
            val wrapper = differ.currentList.getOrNull(position) ?: return
            // Only an IDLE row starts a conversion; taps while CONVERTING or after CONVERTED are
            // ignored.
            if (wrapper.convertState != ConvertStatus.IDLE) return
            wrapper.convertState = ConvertStatus.CONVERTING
            notifyItemChanged(position, Unit)
            // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
            lifecycleScope.launch {
                convertVoicemailTextSuspend(wrapper, wrapper.bean, this@VoicemailListActivity)
            }
        }

        inner class VoicemailViewHolder(val binding: LayoutVoicemailListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
