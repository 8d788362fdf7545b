/*
 * Shows the help center: a back button, topic entries and a contact entry, each bound to its own
 * click handler. After wiring the clicks, onCreate decides whether the contact entry is visible
 * from the current UTC time and a remote config JSON string. Either way it then calls
 * UserSupportAgent.updateGarriMexUserInfo.
 */
package com.synerix.talk.now.android.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.listeners.AccountSettingsHelpAction
import app.ui.listeners.BaseActivity
import app.ui.listeners.ClickActionCallback
import app.ui.listeners.DialogClickListener
import app.ui.listeners.GettingStartedHelpAction
import app.ui.listeners.HelpContactUsClick
import app.ui.listeners.HelpCoreFunctionsClick
import app.ui.listeners.HelpOtherQuestionsClick
import app.ui.listeners.HelpSearchClickAction
import app.ui.listeners.HelpTopQuestionListener
import app.ui.listeners.MiscClickActions
import app.ui.listeners.ScreenActionCallback
import app.ui.listeners.TroubleshootingHelpAction
import app.ui.listeners.ViewActionCallback
import app.ui.listeners.ViewClickListener
import com.synerix.talk.now.android.R
import app.databinding.DetailBaseBinding
import help.HelpAdvancedFeaturesClick
import org.json.JSONObject
import app.remoteconfig.RemoteConfigReader
import app.numbers.preload.UserSupportAgent
import java.util.Calendar
import java.util.TimeZone
import view.setOnClick

class HelpCenterActivity : BaseActivity() {

    lateinit var binding: DetailBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help_center)
        setupEdgeToEdge(ViewClickListener(this, 1), binding)
        binding.ivBack.setOnClick(ScreenActionCallback(this, 1))

        binding.baseText.setOnClick(ClickActionCallback(this, 1))
        binding.valueText.setOnClick(ViewActionCallback(this, 1))
        binding.locationText.setOnClick(HelpTopQuestionListener(this, 0))

        binding.totalText.setOnClick(MiscClickActions(this, 0))
        binding.symbolText.setOnClick(HelpSearchClickAction())
        binding.rootLayout.setOnClick(DialogClickListener(this, 1))
        binding.currentText.setOnClick(GettingStartedHelpAction())

        binding.titleText.setOnClick(AccountSettingsHelpAction())
        binding.noteText.setOnClick(TroubleshootingHelpAction())
        binding.priceText.setOnClick(HelpCoreFunctionsClick())
        binding.subtitleText.setOnClick(HelpAdvancedFeaturesClick(1))
        binding.highText.setOnClick(HelpOtherQuestionsClick())

        binding.tvContactUs.setOnClick(HelpContactUsClick())


        // 计算当前 UTC 时间、日期
        val calendar = Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("UTC") // 设置为 UTC
        }
        // Setting the zone before reading the fields makes hour and day UTC values, not device
        // local time.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // 仅在周一至周五 UTC 2 点到 8 点之间，按远程配置显示联系我们
        val normalTime =
            hour >= 2 && hour < 8 && dayOfWeek >= Calendar.MONDAY && dayOfWeek < Calendar.SATURDAY
        // Days run from Sunday = 1 to Saturday = 7, so the check covers Monday to Friday, 02:00 to
        // 07:59. Tuesday 05:30 UTC gives hour 5 and day 3, which passes; Saturday 03:00 gives day
        // 7, which fails.
        if (normalTime && RemoteConfigReader.getString("contact_us_config").run {
                // A blank config hides the entry, text that is not valid JSON shows it, and valid
                // JSON shows it only when enable is true, with a missing field counting as false.
                if (isBlank()) {
                    false
                } else {
                    kotlin.runCatching {
                        JSONObject(this).optBoolean("enable", false)
                    }.getOrElse {
                        true
                    }
                }
            }) {
            // Visibility is decided only once, in onCreate, so it does not change if the screen
            // stays open past the time window.
            binding.tvContactUs.visibility = View.VISIBLE
            UserSupportAgent.updateGarriMexUserInfo()
        } else {
            binding.tvContactUs.visibility = View.GONE
            UserSupportAgent.updateGarriMexUserInfo()
        }
    }

    override fun isAccountScreen(): Boolean {
        return true
    }
}
