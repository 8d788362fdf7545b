/*
 * Lets the user run a call test and a message test on the selected number, each allowed once per
 * ten minutes for that number. The last test time is read from AppPrefs under keys built from the
 * number's digits. refreshTestState turns each button on or off and starts or cancels the
 * countdown coroutine that goes with it. Clicks and the two result LiveData, plus the
 * active-number list, are handled by listener objects bound to this activity in onCreate.
 */
package com.synerix.talk.now.android.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.databinding.SpinnerFormBindingBase
import app.login.UiCallback
import app.prefs.AppPrefs
import app.ui.listeners.BaseActivity
import app.ui.listeners.ClickActionHandler2
import app.ui.listeners.ClickActions
import app.ui.listeners.countdownCall
import app.ui.listeners.ListCallback
import app.ui.listeners.NumberTestFactory
import app.ui.listeners.OtherClickActions
import app.ui.listeners.ScreenActionHandler2
import app.ui.listeners.TriggerCountdownCoroutine
import app.ui.listeners.VerifyActionHandler
import app.user.UserInfoAgent
import com.synerix.android.features.server.resp.RespTestCall
import com.synerix.android.features.server.resp.RespTestMsg
import com.synerix.talk.now.android.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import view.setOnClick
import app.format.extractDigits
class NumberTestActivity : BaseActivity() {

    override fun isAccountScreen(): Boolean = true

    lateinit var binding: SpinnerFormBindingBase
    /**
     * Hold the latest test responses; the observers added in onCreate are removed by LiveData when
     * this lifecycle is destroyed.
     */
    val callTestResult = MutableLiveData<RespTestCall>()
    val msgTestResult = MutableLiveData<RespTestMsg>()
    /**
     * The factory runs only on first access, and a failed cast throws ClassCastException there
     * rather than at creation.
     */
    val lazyNumberHelper = lazy { NumberTestFactory().invoke() as app.ui.listeners.ModalDialogFragment }

    companion object {
        const val DEFAULT_INT = 0
        /**
         * 10 minutes, or 600,000 ms.
         */
        val TEST_INTERVAL_MS = TimeUnit.MINUTES.toMillis(10)
    }

    /**
     * Each test keeps at most one countdown; it is cancelled before being replaced or cleared.
     */
    private var callTestJob: Job? = null
    private var msgTestJob: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_number_test)
        setupEdgeToEdge(
            ScreenActionHandler2(this@NumberTestActivity, 0),
            binding
        )

        binding.ivBack.setOnClick(ClickActionHandler2(this@NumberTestActivity, 1))


        binding.clTestCall.setOnClick(
            ClickActions(this@NumberTestActivity, 1)
        )
        binding.clTestMsg.setOnClick(
            OtherClickActions(this@NumberTestActivity, 1)
        )

        callTestResult.observe(
            this@NumberTestActivity,
            Observer(VerifyActionHandler(this@NumberTestActivity, 1)::invoke)
        )

        msgTestResult.observe(
            this@NumberTestActivity,
            Observer(UiCallback(this@NumberTestActivity, 2)::invoke)
        )

        UserInfoAgent.activeNumbers.observe(
            this@NumberTestActivity,
            Observer(ListCallback(this@NumberTestActivity, 0)::invoke)
        )
    }

    /**
     * Only the views are reset; the caller cancels the countdown job.
     */
    fun resetCallTestUi() {
        binding.clTestCall.isEnabled = true
        binding.tvTestCall.visibility = View.VISIBLE // enabled state
        binding.tvCountdownCall.visibility = View.GONE  // disabled state
    }

    fun resetMsgTestUi() {
        binding.clTestMsg.isEnabled = true
        binding.tvTestMsg.visibility = View.VISIBLE
        binding.secondLabel.visibility = View.GONE
    }


    /**
     * Recomputes both tests' state from the current selection and their stored timestamps.
     */
    fun refreshTestState() {
        val selectedNum = UserInfoAgent.getSelectedEntry()

        // No number selected: reset both tests
        if (selectedNum == null) {
            resetCallTestUi()
            callTestJob?.cancel()
            callTestJob = null

            resetMsgTestUi()
            msgTestJob?.cancel()
            msgTestJob = null

            return
        }


        // Each number has its own key, so testing one number does not lock the tests of another.
        val callKey = "test_call_timestamp_" + selectedNum.number.extractDigits()

        val lastCallTestTime = AppPrefs.getLong(callKey)

        // A test at time T followed by a check at T+4 min gives 240,000 < 600,000, so the button
        // is disabled; at T+10 min the difference equals the interval and the button is enabled
        // again.
        val shouldCallTestDisabled = (System.currentTimeMillis() - lastCallTestTime) < TEST_INTERVAL_MS

        if (shouldCallTestDisabled) {
            binding.clTestCall.isEnabled = false
            binding.tvTestCall.visibility = View.GONE
            binding.tvCountdownCall.visibility = View.VISIBLE

            callTestJob?.cancel()
            // Cancelling first keeps two countdowns from driving the same views.
            callTestJob = lifecycleScope.launch(
                block = { countdownCall(lastCallTestTime) }
            )
        } else {
            resetCallTestUi()

            callTestJob?.cancel()
            callTestJob = null
        }


        val msgKey = "test_msg_timestamp_" + selectedNum.number.extractDigits()
        val lastMsgTestTime = AppPrefs.getLong(msgKey)
        // Same ten-minute rule as the call test, with a separate key, so the two tests lock on
        // their own.
        val shouldMsgTestDisabled = (System.currentTimeMillis() - lastMsgTestTime) < TEST_INTERVAL_MS



        if (shouldMsgTestDisabled) {
            binding.clTestMsg.isEnabled = false
            binding.tvTestMsg.visibility = View.GONE
            binding.secondLabel.visibility = View.VISIBLE

            msgTestJob?.cancel()
            // The message countdown runs in its own coroutine, so cancelling one test's countdown
            // does not stop the other.
            msgTestJob = lifecycleScope.launch(
                block = { TriggerCountdownCoroutine(lastMsgTestTime, this@NumberTestActivity).run() }
            )
        } else {
            resetMsgTestUi()

            msgTestJob?.cancel()
            msgTestJob = null
        }

    }
}
