/*
 * Asks the user to rate call quality in a top sheet that fills an undimmed, full-size window.
 * onCreate reads the call's details from the intent, wires up the sheet, the rating bar and the
 * buttons, and starts a dismiss timer in lifecycleScope. It also animates the sheet content in on
 * the first layout with a real height. Back presses go to hideTopSheet, which moves the sheet to
 * state 5. The sheet callback then closes the activity when it reports that state and cancels the
 * timer when it reports state 1.
 */
package com.synerix.talk.now.android.ui.score

import androidx.databinding.DataBindingUtil
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import app.rating.CallQualityRatingListener
import rating.EdgeToEdgeHelper
import rating.TouchOutsideListener
import app.databinding.RatingCardBinding
import app.ui.listeners.BaseActivity
import app.ui.listeners.IapClickListener
import app.ui.listeners.NavigationClickListener
import app.voicemail.ViewClickHandler
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.service.inapp.TopSheetBehavior
import analytics.Analytics.logEvent
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.Job
import view.setOnClick
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.rating.dismissTimer
class CallQualityActivity : BaseActivity() {
   
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent(null, "sn_5_call_quality_ask")
        this.intent?.apply {
            // Missing extras become empty strings, so these fields never hold null.
            uuid = getStringExtra("uuid") ?: ""
            phoneNumber = getStringExtra("number") ?: ""
            owner = getStringExtra("owner") ?: ""

        }
        // The callback is enabled from the start, so every back press goes through hideTopSheet
        // instead of closing the screen at once.
        onBackPressedDispatcher.addCallback(backCallback)
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_call_quality)
        window?.apply {
            // -1 is MATCH_PARENT for both width and height, and a dimAmount of 0 removes the
            // dimming behind the window.
            setLayout(-1, -1)
            val layoutParams = attributes
            layoutParams.dimAmount = 0f
            attributes = layoutParams
        }
        // On API 34 and above the helper enables edge-to-edge; on older versions the enter
        // transition is turned off instead.
        if (Build.VERSION.SDK_INT >= 34) {
            EdgeToEdgeHelper.enable(this)
        } else {
            overridePendingTransition(0, 0)
        }
        topSheet = TopSheetBehavior.from(binding.frame)
        topSheet?.callback = topSheetCallback
        binding.topSheetTouchOutside.setOnClick(ViewClickHandler(this, 6))
        binding.ratingBar.setOnTouchListener(TouchOutsideListener(this))
        binding.ratingBar.onRatingBarChangeListener = CallQualityRatingListener(this)
        binding.tvSubmit.setOnClick(NavigationClickListener(this, 3))
        binding.tvCancel.setOnClick(IapClickListener(this, 3))
        // Any earlier job is cancelled before the new one is stored, so the field holds at most
        // one timer.
        job?.cancel(null)
        // lifecycleScope cancels this job when the activity is destroyed.
        job = lifecycleScope.launch { dismissTimer(this, this@CallQualityActivity) }
        // The listener waits for a positive height, because an early layout pass can report zero.
        binding.sheetContent.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }
    
    // Moves the sheet to state 5, or closes the screen when there is no sheet or it is already there.
    fun hideTopSheet() {
        topSheet?.apply {
            // When the sheet is elsewhere, this only starts the state change; finish then comes
            // from topSheetCallback once the sheet reports state 5.
            if (state != 5) {
                setState(5)
                return
            }
        }
        finish()
    }
    
    lateinit var binding: RatingCardBinding
    /**
     * Removes itself on the first layout with a positive height, so the 200 ms entry animation
     * plays only once.
     */
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (binding.sheetContent.height > 0) {
                binding.sheetContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val animation = AnimationUtils.loadAnimation(this@CallQualityActivity, R.anim.top_nav_sheet_dialog_animation_in).apply {
                    duration = 200L
                }
                binding.sheetContent.startAnimation(animation)
            }
        }
    }
    /**
     * Null until onCreate assigns it; while it is null, hideTopSheet finishes at once.
     */
    var topSheet: TopSheetBehavior<View>? = null
    private val topSheetCallback = object : TopSheetBehavior.TopSheetCallback {
        // State 5 closes the screen; state 1 stops the running job.
        override fun onStateChanged(newState: Int, sheet: View) {
            if (newState != 1) {
                if (newState == 5) {
                    finish()
                }
                return
            }
            job?.cancel(null)
            // Cleared after cancelling, so the field no longer holds a finished job.
            job = null
        }

        override fun onSlide(sheet: View) {

        }

    }
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            hideTopSheet()
        }
    }
    /**
     * Shared by onCreate, which starts it, and topSheetCallback, which cancels it.
     */
    var job: Job? = null
    var uuid: String = ""
    var phoneNumber: String = ""
    var owner: String = ""
}
