/*
 * Runs the call screen for one phone call, ringing or in progress. onCreate resolves the call's
 * number, type, name, provider, call id and custom headers, taking saved state first, then the
 * launch intent, then CallManager's current call. It then carries out any answer or reject action
 * sent with the intent. Answering sends an IncomingCall to the provider whose name matches and
 * starts a once-per-second elapsed-time ticker. Hanging up sends an EndCall and closes the screen
 * only when no provider is still active. onSaveInstanceState writes the same keys that onCreate
 * reads back, so the two must stay in step, and onNewIntent replaces the call state only when the
 * call id changes.
 */
package com.synerix.talk.now.android.ui.dial

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.BaseActivity
import app.call.CallAction
import app.dial.LiveDataObserver
import app.ui.listeners.ActivityEventListener
import app.call.CallManager
import app.call.EndCall
import app.call.IncomingCall
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.service.VidmaNotificationsService
import com.synerix.talk.now.android.ui.score.CallQualityActivity
import app.contact.ContactsAgent
import app.databinding.DialBinding
import app.databinding.ItemIconBinding
import app.dial.DialActivityLoader
import app.history.TNDial
import app.ui2.loadImage
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Logger2
import app.user.UserInfoAgent
import app.format.HeaderUtils
import java.util.UUID
import view.setOnClick
import app.util.dpToPx
import app.format.formatPhoneNumber

/**
 * Per-call state lives in mutable fields that are shared by the lifecycle callbacks, the click
 * handlers and the inner keypad adapter, so they are all read from the main thread.
 */
class DialActivity : BaseActivity() {

    override val isDialScreen: Boolean
        get() = true

    companion object {
        /**
         * This is the only view type onCreateViewHolder accepts; a tile with any other viewType
         * makes it throw IllegalArgumentException.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * 80dp is converted to pixels once, at construction. tileSize starts at this value and is used
     * as both the width and the height of each keypad tile, but only for tiles created after it is
     * set.
     */
    val defaultTileSize: Int = dpToPx(80f)
    var tileSize: Int = defaultTileSize
    lateinit var binding: DialBinding
    /**
     * Stays null until it is resolved, and is passed to every CallManager call. onNewIntent
     * compares it with the incoming id to decide whether a different call has arrived.
     */
    var dialCallId: UUID? = null
    /**
     * Wall-clock millis at which the call was answered, with 0 meaning not answered. A value above
     * 0 after a restore puts the in-call buttons and the ticker straight back.
     */
    var startTimestamp: Long = 0L

    /**
     * Holds the single ticker coroutine. It is cancelled before being replaced, so only one loop
     * ever writes the status text.
     */
    var answerJob: Job? = null

    /**
     * X-spam and X-callerName from this map decide the display name when the number matches no
     * saved contact.
     */
    var customHeaders: Map<String, String>? = null

    val horizontalGap: Int by lazy { dpToPx(12f) }
    /**
     * Unlike horizontalGap, this holds the Lazy object itself rather than a delegated Int, which
     * is why the decoration reads verticalGap.value.
     */
    val verticalGap = lazy { dpToPx(16f) }

    var itemTopMargin = 0

    /**
     * The first row (position < spanCount) gets itemTopMargin above it and every other row gets
     * verticalGap; every tile gets horizontalGap on both sides. For example, with spanCount 3,
     * positions 0 to 2 get itemTopMargin and position 3 gets the 16dp gap.
     */
    val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val lm = parent.layoutManager as? GridLayoutManager
            // Without a GridLayoutManager the span count is 0, so no position is below it and
            // every item gets verticalGap. A view being removed reports NO_POSITION (-1), which
            // counts as first row.
            val spanCount = lm?.spanCount ?: 0
            val position = parent.getChildAdapterPosition(view)

            outRect.top =
                if (position < spanCount) itemTopMargin else verticalGap.value
            outRect.left = horizontalGap
            outRect.right = horizontalGap
        }
    }

    var dialName: String? = ""
    var dialNumber: String? = ""
    var dialType: String? = ""
    var dialProvider: String? = ""

    val backCallback = DialBackCallback(true);

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent

        // Each field prefers the saved value; a missing or blank saved value falls through to the
        // intent extra.
        dialNumber = savedInstanceState?.getString("KEY_DIAL_NUMBER")
        if (dialNumber.isNullOrBlank()) {
            dialNumber = intent?.getStringExtra("KEY_DIAL_NUMBER")
        }

        dialType = savedInstanceState?.getString("KEY_DIAL_TYPE")
        if (dialType.isNullOrBlank()) {
            dialType = intent?.getStringExtra("KEY_DIAL_TYPE")
        }

        dialName = savedInstanceState?.getString("KEY_DIAL_NAME")
        if (dialName.isNullOrBlank()) {
            dialName = intent?.getStringExtra("KEY_DIAL_NAME")
        }

        dialProvider = savedInstanceState?.getString("KEY_DIAL_PROVIDER")
        if (dialProvider.isNullOrBlank()) {
            dialProvider = intent?.getStringExtra("KEY_DIAL_PROVIDER")
        }

        dialCallId = savedInstanceState?.getSerializable("KEY_DIAL_CALL_ID") as? UUID
        if (dialCallId == null) {
            dialCallId = intent?.getSerializableExtra("KEY_DIAL_CALL_ID") as? UUID
        }
        // Last fallback: the current call CallManager knows for this provider. The id can still be
        // null here, and a null id skips both the answer and reject actions below.
        if (dialCallId == null) {
            dialCallId = CallManager.findCurrentCall(dialProvider)?.callId
        }

        // Headers from the saved state win; the intent is only used when they are missing or empty
        customHeaders = HeaderUtils.parseHeaders(savedInstanceState?.getString("KEY_DIAL_CUSTOM_HEADERS"))
        if (customHeaders.isNullOrEmpty()) {
            customHeaders = HeaderUtils.parseHeaders(intent?.getStringExtra("KEY_DIAL_CUSTOM_HEADERS"))
        }

        val number = dialNumber
        // Only a non-blank number with type inbound or outbound counts as a valid call. Anything
        // else ends the call at once, which can finish the activity before any layout is set.
        if (number != null && !number.isBlank() && (dialType == "inbound" || dialType == "outbound")) {
            val doAction = intent?.getStringExtra("do_action")
            Logger2.forest.debug("ntfDoAction: $doAction, dialCallId: $dialCallId")
            if (null != dialCallId) {
                // The restored-state check stops a recreated screen from answering again, since
                // the intent still carries do_action. launchWhenResumed defers startCall until
                // binding has been assigned.
                if (doAction == "action_answer" && savedInstanceState == null) {
                    lifecycleScope.launchWhenResumed {
                        startCall()
                    }
                } else if (doAction == "action_reject") {
                    hangUp()
                }
            }
        } else {
            Logger2.forest.warn("Invalid dial info, contact: $dialNumber, type: $dialType")
            hangUp()
        }

        // A missing key or a null bundle both give 0, which means not yet answered.
        startTimestamp = savedInstanceState?.getLong("KEY_DIAL_START_TIMESTAMP") ?: 0L

        // binding has to be assigned before updateRefreshDialUi and before any click handler or
        // ticker touches the views.
        binding = DataBindingUtil.setContentView(this@DialActivity, R.layout.activity_dial)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorAccentDark)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.colorAccentDark)

        val insetsController = WindowCompat.getInsetsController(window, window.decorView)

        insetsController.isAppearanceLightStatusBars = false

        // false keeps an inbound call on its incoming layout instead of switching to the in-call
        // buttons.
        updateRefreshDialUi(false)

        // A restored answer time means the call was already answered before the screen was recreated.
        if (startTimestamp > 0L) {
            updateCallButtons()
            answerJob = lifecycleScope.launch {
                while (true) {
                    // Example: answered 65 s ago gives 65, which formatElapsedTime shows as 01:05.
                    val seconds = (System.currentTimeMillis() - startTimestamp) / 1000
                    binding.tvCallStatus.text = DateUtils.formatElapsedTime(seconds)
                    delay(1000)
                }
            }
        }

        binding.tvMuteState.setOnClick(this@DialActivity::onTapMute)

        binding.tvSpeakerState.setOnClick(this@DialActivity::onTapSpeaker)

        binding.ivHangup.setOnClick {
            hangUp()
        }

        binding.ivAnswer.setOnClick(this@DialActivity::onTapAnswer)

        // Folding rebuilds the screen with isReset true, which for inbound calls also switches the
        // buttons to the in-call set.
        binding.ivFold.setOnClick({
            updateRefreshDialUi(true)
        })

        // isInvisible keeps the hidden groups' space in the layout, so the keypad opens without
        // shifting the other views.
        binding.tvKeypad.setOnClick {
            binding.ivFold.isVisible = true
            binding.rvDial.isVisible = true
            binding.tvInputInfo.isVisible = true
            binding.groupCallSetting.isInvisible = true
            binding.groupContactInfo.isInvisible = true
        }

        binding.rvDial.viewTreeObserver.addOnGlobalLayoutListener(DialLayoutListener(this@DialActivity))

        onBackPressedDispatcher.addCallback(backCallback)

        // Invite, answer, bye and disconnect of the call update the screen.
        CallManager.actions.observe(this@DialActivity, LiveDataObserver(ActivityEventListener(this@DialActivity, 3)))

        // The display stays on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val provider = intent.getStringExtra("KEY_DIAL_PROVIDER")
        // Same fallback as onCreate, but with no saved state to look at.
        val CallId = (intent.getSerializableExtra("KEY_DIAL_CALL_ID") as? UUID)
            ?: CallManager.findCurrentCall(provider)?.callId
        val number = intent.getStringExtra("KEY_DIAL_NUMBER")
        val type = intent.getStringExtra("KEY_DIAL_TYPE")
        val name = intent.getStringExtra("KEY_DIAL_NAME")
        val customHeader = intent.getStringExtra("KEY_DIAL_CUSTOM_HEADERS")
        // A missing header extra leaves the map null rather than empty.
        val customHeaders = if (customHeader != null) {
            HeaderUtils.parseHeaders(customHeader)
        } else {
            null
        }
        // The state is replaced only for a different call id; the same id keeps the current state,
        // including a running ticker. Two null ids also count as the same.
        if (this.dialCallId != CallId) {
            dialNumber = number
            dialType = type
            dialName = name
            this.dialCallId = CallId
            dialProvider = provider
            this.customHeaders = customHeaders
            // The new call has not been answered yet, so the old answer time and ticker are
            // dropped.
            startTimestamp = 0L
            answerJob?.cancel()
            answerJob = null
            updateRefreshDialUi(false)
        }

        val doAction = intent.getStringExtra("do_action")
        Logger2.forest.debug("onNewIntent, ntfDoAction: $doAction, callId: $CallId")
        if (null != CallId) {
            // Unlike onCreate there is no recreation guard here, and the return skips the reject
            // check.
            if (doAction == "action_answer") {
                lifecycleScope.launchWhenResumed {
                    startCall()
                }
                return
            }
            if (doAction == "action_reject") {
                hangUp()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones onCreate reads back.
        outState.putLong("KEY_DIAL_START_TIMESTAMP", startTimestamp)
        outState.putString("KEY_DIAL_NUMBER", dialNumber)
        outState.putString("KEY_DIAL_TYPE", dialType)
        outState.putString("KEY_DIAL_NAME", dialName)
        outState.putSerializable("KEY_DIAL_CALL_ID", dialCallId)
        outState.putString("KEY_DIAL_PROVIDER", dialProvider)
        // Headers are stored as one serialized string and parsed again with
        // HeaderUtils.parseHeaders on restore.
        outState.putString("KEY_DIAL_CUSTOM_HEADERS", HeaderUtils.serialize(customHeaders))
    }

    /**
     * The pressed key is added to the visible input and then sent as DTMF, with the same
     * character, to this call's provider.
     */
    private fun appendInput(char: String) {
        val number = binding.tvInputInfo.text.toString().plus(char)
        binding.tvInputInfo.text = number
        CallManager.sendDtmf(dialProvider, char, dialCallId)
    }

    /**
     * The button's selected state is flipped first and the new value is then pushed to
     * CallManager; the result is not read back.
     */
    private fun onTapMute(view: View) {
        val muteState = binding.tvMuteState.isSelected

        binding.tvMuteState.isSelected = !muteState
        CallManager.muteCall(dialCallId, dialProvider, !muteState)
    }

    private fun onTapSpeaker(view: View) {
        val speakerState = binding.tvSpeakerState.isSelected

        binding.tvSpeakerState.isSelected = !speakerState
        CallManager.onSpeaker(dialCallId, dialProvider, !speakerState)
    }

    private fun onTapAnswer(view: View) {
        startCall()
    }

    /**
     * startCall stores the answer time, then hands an IncomingCall to the first provider whose
     * name equals dialProvider. If no provider matches, nothing is accepted, but the buttons still
     * switch and the ticker still starts.
     */
    fun startCall() {

        val currCallId = dialCallId
        val action = IncomingCall(
            dialName,
            dialNumber,
            dialProvider,
            customHeaders,
            currCallId
        )
        // The time is set before the accept call, so the elapsed time counts from the tap.
        startTimestamp = System.currentTimeMillis()
        for (provider in CallManager.providers) {
            if (provider.name == action.provider) {
                provider.acceptIncomingCall(action)
                break
            }
        }

        updateCallButtons()
        answerJob?.cancel()
        // Shows the elapsed call time while the call is running
        answerJob = lifecycleScope.launch {
            while (true) {
                val seconds = (System.currentTimeMillis() - startTimestamp) / 1000
                binding.tvCallStatus.text = DateUtils.formatElapsedTime(seconds)
                delay(1000)
            }
        }
    }


    /**
     * hangUp sends an EndCall to the first provider whose name matches. If any provider is still
     * active afterwards, the activity stays open.
     */
    fun hangUp() {
        val action = EndCall(dialType, dialProvider, dialCallId)
        for (provider in CallManager.providers) {
            if (provider.name == action.provider) {
                provider.hangupCall(action)
                break
            }
        }

        if (CallManager.isAnyProviderActive()) {
            return
        }
        // The notification service is stopped before the screen closes.
        stopService(Intent(this@DialActivity, VidmaNotificationsService::class.java))
        finish()
    }

    /**
     * The call id goes out as a string, together with the dialled number and the user's selected
     * number from UserInfoAgent.
     */
    fun openCallQuality() {
        val intent = Intent(this@DialActivity, CallQualityActivity::class.java)
        intent.putExtra("uuid", dialCallId.toString())
        intent.putExtra("number", dialNumber)
        intent.putExtra("owner", UserInfoAgent.getSelectedNumber())
        startActivity(intent)
    }

    /**
     * Swaps the answer controls for the in-call controls, then syncs the toggle buttons from
     * CallManager; a null state counts as off.
     */
    fun updateCallButtons() {
        binding.ivAnswer.isVisible = false
        binding.sAction.isVisible = false

        binding.ivHangup.isVisible = true
        binding.groupCallSetting.isVisible = true

        // The speaker button follows getLoudSpeakerState and the mute button follows getMuteState.
        val isMute = CallManager.getLoudSpeakerState(dialCallId, dialProvider) ?: false

        binding.tvSpeakerState.isSelected = isMute

        val isHold = CallManager.getMuteState(dialCallId, dialProvider) ?: false

        binding.tvMuteState.isSelected = isHold
    }

    /**
     * Collapses the keypad, clears the typed digits and lays out the buttons by dialType. Outbound
     * shows a calling status with hangup only, and any other type is treated as incoming, with
     * answer and hangup.
     */
    fun updateRefreshDialUi(isReset: Boolean) {
        binding.ivFold.isVisible = false
        binding.rvDial.isInvisible = true
        binding.tvInputInfo.isInvisible = true
        binding.groupCallSetting.isVisible = true
        binding.groupContactInfo.isVisible = true

        binding.tvInputInfo.text = ""

        if (dialType == "outbound") {
            binding.ivAnswer.isVisible = false
            binding.sAction.isVisible = false
            binding.ivHangup.isVisible = true

            binding.tvCallStatus.text = getString(R.string.msg_calling)
        } else {

            binding.tvCallStatus.text = getString(R.string.msg_incoming)

            binding.groupCallSetting.isInvisible = true
            binding.ivAnswer.isVisible = true
            binding.sAction.isVisible = true
            binding.ivHangup.isVisible = true
        }
        val headers = customHeaders

        // The name comes from a saved contact first, then the spam-risk text when X-spam is
        // "spam", then a non-empty X-callerName. When a name is found, it is shown with the
        // formatted number below it; otherwise the formatted number takes the name slot.
        val contact = ContactsAgent.findContactByNumber(dialNumber.orEmpty())
        val displayName =
            if (contact != null) {
                contact.name
            } else if (headers?.get("X-spam") == "spam") {
                applicationContext.getString(R.string.text_spamRisk)
            } else {
                headers?.get("X-callerName")?.let {
                    if (it.isEmpty()) null else it
                }
            }
        if (displayName.isNullOrBlank().not()) {
            binding.tvDialPhone.isVisible = true
            binding.tvContactName.text = displayName
            binding.tvDialPhone.text = dialNumber.formatPhoneNumber()
        } else {

            binding.tvDialPhone.isVisible = false
            binding.tvContactName.text = dialNumber.formatPhoneNumber()
        }

        // The thumbnail is loaded only when the second value of the pair is non-empty; otherwise
        // whatever image was already set stays.
        val uri = ContactsAgent.resolveDisplayName(dialNumber.orEmpty()).second
        if (uri.isNullOrEmpty().not()) {
            binding.ivContactThumbnail.loadImage(uri, DialActivityLoader())
        }

        if (isReset && dialType == "inbound") {
            updateCallButtons()
        }

        // The toggles are synced again here, so a reset screen shows the current mute and speaker
        // state.
        val isSpeaker = CallManager.getMuteState(dialCallId, dialProvider) ?: false

        binding.tvMuteState.isSelected = isSpeaker

        val isMute = CallManager.getLoudSpeakerState(dialCallId, dialProvider) ?: false

        binding.tvSpeakerState.isSelected = isMute
    }

    /**
     * Binds a fixed list of tiles. Each tile's viewType must be DEFAULT_FLAG, and tileSize is read
     * when a holder is created.
     */
    inner class DialAdapter(
        val tiles: List<TNDial>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return tiles.size
        }

        override fun getItemViewType(position: Int): Int {
            return tiles[position].viewType
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                DEFAULT_FLAG ->
                    DialTileViewHolder(
                        ItemIconBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                            root.layoutParams = RecyclerView.LayoutParams(tileSize, tileSize)
                        }
                    )

                else -> throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Holders of any other type are left untouched.
            if (holder !is DialTileViewHolder) return

            val tnDial = tiles[position]
            holder.apply(tnDial)
        }
    }

    /**
     * Listeners are set again on every bind because views are recycled, so a tile must never keep
     * a listener from the tile bound before it.
     */
    inner class DialTileViewHolder(
        val binding: ItemIconBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun apply(tnDial: TNDial) {
            binding.icon.setImageResource(tnDial.dialRes)

            if (tnDial.longClickable) {
                binding.root.setOnLongClickListener {
                    // Returning true consumes the long press, so the click listener does not also
                    // add callText.
                    appendInput(tnDial.callSubText)
                    true
                }
            } else {
                // Clearing the listener stops a recycled view from still sending the long-press
                // text of its previous tile.
                binding.root.setOnLongClickListener(null)
            }

            binding.root.setOnClickListener {
                appendInput(tnDial.callText)
            }
        }
    }

    // Swallows back presses while the call screen is shown
    class DialBackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
        }
    }
}
