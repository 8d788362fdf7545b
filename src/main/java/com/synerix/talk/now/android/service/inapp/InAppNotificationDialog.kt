/*
 * Shows a dialog that slides in from the top with in-app alerts about messages, verification
 * codes, voicemails, support messages and calls. Every setContentView path wraps the content in a
 * cover layout whose sheet is driven by TopSheetBehavior, and cancel closes the dialog by moving
 * the sheet to state 5 rather than dismissing at once. Two cards in the switcher alternate: while
 * the dialog is up, each new item is written into the hidden card and animated in. The item itself
 * is kept in the switcher's tag for openTappedItem. A show call within 200 ms of the last shown
 * item is deferred as handler message 1002, and each shown item restarts the auto-dismiss message
 * 1001.
 */
package com.synerix.talk.now.android.service.inapp

import app.bean.MessageBean
import app.bean.VerifyNumberBean
import app.bean.VoicemailBean
import app.databinding.BaseCardBinding
import app.numbers.preload.UserSupportAgent
import app.firebase.SupportMessage
import app.ui.click.ActivityClickAction
import app.ui.click.DelegateClickAction
import app.ui.click.DialogActionClick
import app.dialog.DismissCallback
import app.ui.click.InAppMessageHandler
import app.ui.click.LayoutReadyListener
import app.ui.listeners.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.CallHistoryDetailActivity
import com.synerix.talk.now.android.ui.home.HomeActivity
import com.synerix.talk.now.android.ui.message.MessageActivity
import com.synerix.talk.now.android.ui.voicemail.VoicemailListActivity
import app.call.OngoingCall
import androidx.appcompat.app.AppCompatDialog
import java.io.Serializable
import app.contact.ContactsAgent
import view.setOnClick
import app.format.formatPhoneNumber

class InAppNotificationDialog @JvmOverloads constructor(
    context: BaseActivity, @StyleRes themeResId: Int = R.style.Theme_Material3_Light_DialogWhenLarge_Theme
) : AppCompatDialog(context, themeResId) {

    /**
     * First accessed in init through setContentView(binding.root), which is where the layout is
     * inflated.
     */
    val binding by lazy {
        BaseCardBinding.inflate(layoutInflater)
    }

    private val handler = InAppMessageHandler(this@InAppNotificationDialog, Looper.getMainLooper())

    /**
     * Set by createContentLayout during init. It must stay declared before init, because a later
     * "= null" initializer would run after init and erase the value.
     */
    private var behavior: TopSheetBehavior<FrameLayout>? = null

    var dismissCallback:DismissCallback? = null

    private val behaviorCallback = BehaviorCallback(this)

    /**
     * Set once a collapse has been requested, so repeated cancels do nothing.
     */
    private var dismissing = false

    init {
        val DolistenerLayout = LayoutReadyListener(this)
        // Window features must be requested before the content view is set, so this call has to
        // come before setContentView.
        delegate.requestWindowFeature(1)
        // Goes through the overridden setContentView(View), which wraps the binding root in the
        // top-sheet container.
        setContentView(binding.root)
        with(binding.root) {
            viewTreeObserver.addOnGlobalLayoutListener(DolistenerLayout)
        }
        with(binding.switcher) {
            setOutAnimation(context, R.anim.incall_top_out)
            setInAnimation(context, R.anim.incall_top_fome)
        }
        binding.cvNotify1.setOnClick(DialogActionClick(this, 0))
        binding.cvNotify2.setOnClick(ActivityClickAction(this, 0))
    }

    /**
     * All three overloads funnel into createContentLayout, so content set by any of them ends up
     * inside the sheet.
     */
    override fun setContentView(layoutResId: Int) {
        super.setContentView(createContentLayout(null, layoutResId, null))
    }

    override fun setContentView(view: View) {
        super.setContentView(createContentLayout(view, 0, null))
    }

    override fun setContentView(view: View, layoutParams: ViewGroup.LayoutParams?) {
        super.setContentView(createContentLayout(view, 0, layoutParams))
    }

    /**
     * Back presses and outside touches that cancel the dialog are routed to the animated collapse
     * instead of an immediate dismiss.
     */
    override fun cancel() {
        collapseAndDismiss()
    }

    override fun dismiss() {
        // Every dismissal reports onDismiss after the window has been closed, whatever path led to
        // it.
        super.dismiss()
        dismissCallback?.onDismiss()
    }

    /**
     * 折叠并消失。
     */
    fun collapseAndDismiss() {
        // Does nothing while a collapse is already under way or when the dialog is not visible, so
        // onClosed fires at most once per collapse.
        if (dismissing || !isShowing) {
            return
        }

        // onClosed fires before the sheet starts to move; onDismiss comes only later, from
        // dismiss.
        dismissCallback?.onClosed()

        behavior?.let {
            // When the sheet is already in state 5, the dialog is dismissed at once instead of
            // requesting the same state again.
            if (it.state == 5) {
                dismiss()
                return
            }
        }

        dismissing = true
        // From here, dismissal is left to the sheet reaching state 5; this method does not call
        // dismiss itself.
        behavior?.state = 5
    }

    /**
     * Inflates a fresh cover container on each call. A resource id is inflated only when no view
     * is given; otherwise the given view is used and the id is ignored. The sheet is found by the
     * Material design_bottom_sheet id, and the behavior created for it replaces any earlier one.
     */
    private fun createContentLayout(content: View?, contentResId: Int, params: ViewGroup.LayoutParams?): CoordinatorLayout {
        val container = View.inflate(context, R.layout.incall_top_cover, null) as CoordinatorLayout

        val coverView = if (contentResId != 0 && content == null) {
            layoutInflater.inflate(contentResId, container, false)
        } else {
            content
        }

        val bottomSheet: FrameLayout = container.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        behavior = TopSheetBehavior.from(bottomSheet)
        behavior!!.setBottomSheetCallback(behaviorCallback)

        if (params == null) {
            bottomSheet.addView(coverView)
        } else {
            bottomSheet.addView(coverView, params)
        }

        // The outside area is optional in the layout; when present, taps on it go to
        // DelegateClickAction.
        container.findViewById<View?>(R.id.touch_outside)?.let {
            it.setOnClick(DelegateClickAction(this, 0))
        }

        return container
    }

    fun openTappedItem() {  //跳转指定Activity
        // Dispatches on the type of the item last shown. A null tag or any other type does
        // nothing, and a SupportMessage only calls UserSupportAgent.resetSupport without opening a
        // screen.
        when (val any = binding.switcher.tag) {
            is MessageBean -> {
                MessageActivity.Launcher.openConversation(
                    context,
                    any.conversationId,
                    any.to,
                    any.from
                )
            }

            is VoicemailBean -> {
                VoicemailListActivity.Launcher.open(
                    context,
                    any.from,
                    any.number,
                    false
                )
            }

            is VerifyNumberBean -> {
                context.startActivity(
                    Intent(context, HomeActivity::class.java).also {
                        it.putExtra("ntf_msg_data", any as Serializable)
                    }
                )
            }

            is SupportMessage -> {
                UserSupportAgent.resetSupport()
            }

            is OngoingCall -> {
                context.startActivity(
                    Intent(context, CallHistoryDetailActivity::class.java).also {
                        it.putExtra("remote_num", any.callerNumber)
                        it.putExtra("local_num", any.calleeNumber)
                    }
                )
            }
        }
    }

    /**
     * Starts at 0, so the first show call always finds a large interval and displays immediately.
     */
    private var lastShownTime: Long = 0L

    /**
     * 5秒自动消失
     */
    fun scheduleAutoDismiss() {
        handler.apply {
            // Removing the earlier message restarts the countdown, so the dialog stays up 5
            // seconds after the latest item; for example, items at 0 s and 3 s keep it until 8 s.
            removeMessages(1001)
            sendEmptyMessageDelayed(1001, 5000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A full-size window lets the cover layout span the screen.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending dismissal and any deferred items, so items held back by the 200 ms
        // window are lost if the window detaches.
        handler.removeCallbacksAndMessages(null)
    }


    fun showMessage(messageBean: MessageBean) {
        // Throttle example: an item shown at t=1000 and a call at t=1080 give interval 80 and
        // remainderTime 120, so the bean is posted as message 1002 after 120 ms and nothing
        // changes now. lastShownTime moves only when an item is actually shown, and earlier
        // deferred messages are not removed, so several can queue.
        val interval = System.currentTimeMillis() - lastShownTime
        val remainderTime = 200 - interval
        if (remainderTime > 0) {
            handler.sendMessageDelayed(handler.obtainMessage(1002, messageBean), remainderTime)
            return
        }
        binding.switcher.tag = messageBean

        if (isShowing) {
            // nextView is the card not on screen: cvNotify1 uses textThree and textOne, cvNotify2
            // uses textFour and textTwo. Filling it before showNext makes the new item animate in
            // over the old one.
            if (binding.switcher.nextView == binding.cvNotify1) {
                binding.textThree.text = ContactsAgent.resolveDisplayName(messageBean.from).first
                binding.textOne.text = messageBean.getDisplayText()
            } else {
                binding.textFour.text = ContactsAgent.resolveDisplayName(messageBean.from).first
                binding.textTwo.text = messageBean.getDisplayText()
            }
            binding.switcher.showNext()
        } else {
            //direct show 1st view
            binding.textThree.text = ContactsAgent.resolveDisplayName(messageBean.from).first
            binding.textOne.text = messageBean.getDisplayText()
            this@InAppNotificationDialog.show()
        }
        scheduleAutoDismiss()
        lastShownTime = System.currentTimeMillis()
    }

    fun showNotificationData(bean: VerifyNumberBean) {
        val interval = System.currentTimeMillis() - lastShownTime
        val remainderTime = 200 - interval
        if (remainderTime > 0) {
            handler.sendMessageDelayed(handler.obtainMessage(1002, bean), remainderTime)
            return
        }
        binding.switcher.tag = bean

        if (isShowing) {
            if (binding.switcher.nextView == binding.cvNotify1) {
                binding.textThree.text = bean.number.formatPhoneNumber()
                // A null smsCode becomes an empty string in the formatted text.
                binding.textOne.text = context.getString(R.string.card_sms_verification, bean.smsCode ?: "")
            } else {
                binding.textFour.text = bean.number.formatPhoneNumber()
                binding.textTwo.text = context.getString(R.string.card_sms_verification, bean.smsCode ?: "")
            }
            binding.switcher.showNext()
        } else {
            binding.textThree.text = bean.number.formatPhoneNumber()
            binding.textOne.text = context.getString(R.string.card_sms_verification, bean.smsCode ?: "")
            this@InAppNotificationDialog.show()
        }
        scheduleAutoDismiss()
        lastShownTime = System.currentTimeMillis()
    }

    fun showVoicemail(voicemailBean: VoicemailBean) {
        val interval = System.currentTimeMillis() - lastShownTime
        val remainderTime = 200 - interval
        if (remainderTime > 0) {
            handler.sendMessageDelayed(handler.obtainMessage(1002, voicemailBean), remainderTime)
            return
        }

        binding.switcher.tag = voicemailBean

        if (isShowing) {
            if (binding.switcher.nextView == binding.cvNotify1) {
                binding.textThree.text = ContactsAgent.resolveDisplayName(voicemailBean.from).first
                binding.textOne.text = context.getString(R.string.card_voicemail_arrived)
            } else {
                binding.textFour.text = ContactsAgent.resolveDisplayName(voicemailBean.from).first
                binding.textTwo.text = context.getString(R.string.card_voicemail_arrived)
            }
            binding.switcher.showNext()
        } else {
            //direct show 1st view
            binding.textThree.text = ContactsAgent.resolveDisplayName(voicemailBean.from).first
            binding.textOne.text = context.getString(R.string.card_voicemail_arrived)
            this@InAppNotificationDialog.show()
        }
        scheduleAutoDismiss()
        lastShownTime = System.currentTimeMillis()
    }

    fun showSimpleMessage(bean: SupportMessage) {
        val interval = System.currentTimeMillis() - lastShownTime
        val remainderTime = 200 - interval
        if (remainderTime > 0) {
            handler.sendMessageDelayed(handler.obtainMessage(1002, bean), remainderTime)
            return
        }

        binding.switcher.tag = bean

        // Title and body are shown exactly as received, with no contact lookup.
        val body = bean.body
        val title = bean.title
        if (isShowing) {
            if (binding.switcher.nextView == binding.cvNotify1) {
                binding.textThree.text = title
                binding.textOne.text = body
            } else {
                binding.textFour.text = title
                binding.textTwo.text = body
            }
            binding.switcher.showNext()
        } else {
            //direct show 1st view
            binding.textThree.text = title
            binding.textOne.text = body
            this@InAppNotificationDialog.show()
        }

        scheduleAutoDismiss()
        lastShownTime = System.currentTimeMillis()
    }

    fun showCall(call: OngoingCall) {
        val interval = System.currentTimeMillis() - lastShownTime
        val remainderTime = 200 - interval
        if (remainderTime > 0) {
            handler.sendMessageDelayed(handler.obtainMessage(1002, call), remainderTime)
            return
        }

        binding.switcher.tag = call

        val dialerTitle = context.getString(R.string.card_outgoing_call_title)
        // The label names the caller through a contact lookup; a null callerNumber is looked up as
        // an empty string.
        val dialerLabel = context.getString(R.string.card_outgoing_call_label, ContactsAgent.resolveDisplayName(call.callerNumber.orEmpty()).first)

        if (isShowing) {
            if (binding.switcher.nextView == binding.cvNotify1) {
                binding.textThree.text = dialerTitle
                binding.textOne.text = dialerLabel
            } else {
                binding.textFour.text = dialerTitle
                binding.textTwo.text = dialerLabel
            }
            binding.switcher.showNext()
        } else {
            //direct show 1st view
            binding.textThree.text = dialerTitle
            binding.textOne.text = dialerLabel
            this@InAppNotificationDialog.show()
        }

        scheduleAutoDismiss()
        lastShownTime = System.currentTimeMillis()
    }
}
