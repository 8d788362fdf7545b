/*
 * A floating button that follows the finger inside its parent, is kept within its margins, and
 * slides to the nearer side edge on release or cancel. A release that moved less than the touch
 * slop counts as a tap, which can open DialActivity for the current call. On attach it observes
 * CallManager.actions once per lifecycle owner. It also shows elapsed call time and can reset
 * itself, hiding and cancelling timerJob.
 */
package com.synerix.talk.now.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.call.CallManager
import app.call.CalleeAnswer
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.dial.DialActivity
import app.databinding.ImagePairBinding
import app.format.FormatUtils
import app.format.HeaderUtils
import kotlin.math.abs
import kotlinx.coroutines.Job
import app.ui.listeners.ViewClickHandler2

class DragFloatActionButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), View.OnTouchListener {

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * The touchDown fields hold the raw screen point of ACTION_DOWN, and the offsets hold the view
     * position minus that point. For example, x = 100 and rawX = 130 give offsetX = -30, so a move
     * to rawX = 180 puts the view at 150.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var offsetX = 0f
    private var offsetY = 0f
    private val binding: ImagePairBinding

    /**
     * Assigned from outside this class, and cancelled and cleared by hideAndReset.
     */
    var timerJob: Job? = null

    /**
     * The method reference builds a new observer on each attach, so LiveData cannot dedupe it, and
     * this field stops a repeat registration under the same owner.
     */
    private var observedOwner: LifecycleOwner? = null

    /**
     * Read lazily on the first ACTION_UP, once context is available.
     */
    private val touchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }
    init {
        this.binding = DataBindingUtil.inflate<ImagePairBinding>(LayoutInflater.from(context), R.layout.layout_dialing_drag_view ,this, true)
        this.setOnTouchListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return
        if (lifecycleOwner === observedOwner) return
        observedOwner = lifecycleOwner
        CallManager.actions.observe(lifecycleOwner, ViewClickHandler2(this, 6)::invoke)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v == null) return onTouchEvent(event)
        // This requires the touched view's layout params to be MarginLayoutParams.
        val params = v.layoutParams as ViewGroup.MarginLayoutParams
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.rawX
                touchDownY = event.rawY
                offsetX = v.x - touchDownX
                offsetY = v.y - touchDownY
                true
            }
            MotionEvent.ACTION_MOVE -> {
                val parent = v.parent as View
                val parentWidth = parent.width
                val parentHeight = parent.height
                var newX = event.rawX + offsetX
                var newY = event.rawY + offsetY
                val minX = params.marginStart.toFloat()
                if (newX < minX) newX = minX
                // For a parent 1080 wide, a view 160 wide and marginEnd 16, maxX = 904.
                val maxX = (parentWidth - v.width - params.marginEnd).toFloat()
                if (newX > maxX) newX = maxX
                val minY = params.topMargin.toFloat()
                if (newY < minY) newY = minY
                val maxY = (parentHeight - v.height - params.bottomMargin).toFloat()
                if (newY > maxY) newY = maxY
                // A zero-duration animation moves the view at once, without a layout pass.
                v.animate().x(newX).y(newY).setDuration(0L).start()
                true
            }
            MotionEvent.ACTION_UP -> {
                val deltaX = event.rawX - touchDownX
                val deltaY = event.rawY - touchDownY
                // A release within the touch slop counts as a tap: reopen the ongoing call screen
                if (abs(deltaX) < touchSlop && abs(deltaY) < touchSlop) {
                    val actions = CallManager.actions.value
                    // The tap only opens the screen for a CalleeAnswer action with a current call
                    // for its provider. Otherwise only the snap happens.
                    if (actions is CalleeAnswer) {
                        val provider = actions.provider
                        CallManager.findCurrentCall(provider)?.let {
                            val callType = it.callType
                            // An inbound call passes the caller's number, and any other type
                            // passes the callee's.
                            val number: String? = if (callType == "inbound") {
                                it.callerNumber
                            } else {
                                it.calleeNumber
                            }
                            context.startActivity(Intent(context, DialActivity::class.java).apply {
                                putExtra("KEY_DIAL_CALL_ID", it.callId)
                                putExtra("KEY_DIAL_NAME", it.callerName)
                                putExtra("KEY_DIAL_NUMBER", number)
                                putExtra("KEY_DIAL_PROVIDER", provider)
                                putExtra("KEY_DIAL_CUSTOM_HEADERS", HeaderUtils.serialize(it.customHeaders))
                                putExtra("KEY_DIAL_TYPE", callType)
                            })
                        }
                    }
                }
                // The view snaps to an edge after a tap as well as after a drag.
                snapToEdge()
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                snapToEdge()
                // The return value of the default handler decides whether the cancel is consumed.
                onTouchEvent(event)
            }
            else -> onTouchEvent(event)
        }
    }

    /**
     * The side is chosen by the view's center against the parent's center, using integer halves.
     * With parent 1080, width 160 and x = 500, the center is 580, which is at least 540, so the
     * view goes to 1080 - 160 - marginEnd.
     */
    fun snapToEdge() {
        // The method does nothing when the params carry no margins.
        val params = this.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val startMargin = params.marginStart
        val endMargin = params.marginEnd
        val parent = this.parent as View
        val parentWidth = parent.width
        val btnWidth = this.width
        val centerX = this.x + btnWidth / 2
        val target = if (centerX < parentWidth / 2) {
            startMargin.toFloat()
        } else {
            (parentWidth - btnWidth - endMargin).toFloat()
        }
        // Only x is animated, so the vertical position stays where the drag left it.
        this.animate().x(target).setDuration(150L).start()
    }

    /**
     * Shows the time since the call was answered, e.g. "01:05".
     */
    fun showCallTime(startTimestamp: Long) {
        // Shows the milliseconds elapsed since startTimestamp, formatted by FormatUtils.
        binding.captionText.text = FormatUtils.formatDuration(System.currentTimeMillis() - startTimestamp)
    }

    @SuppressLint("SetTextI18n")
    fun hideAndReset() {
        val binding = this.binding
        // The text is reset before hiding so the next time the button is shown it starts at zero.
        binding.captionText.text = "00:00"
        visibility = GONE
        timerJob?.cancel()
        timerJob = null
    }
}
