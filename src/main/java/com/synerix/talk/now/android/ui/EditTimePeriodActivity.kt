/*
 * Lets the user edit a do-not-disturb period: a begin time, an end time and a set of weekdays. The
 * weekdays are shown as seven toggle views for Sunday through Saturday and stored as the codes "0"
 * to "6". Stored settings arrive through UserSettingsAgent's live data and fill the screen. Each
 * toggle click or picked time calls updateSummary, which rewrites the summary line and then hands
 * off to updateSaveState to decide whether Done is enabled. Done packs the edited values into
 * UserSettings for the view model, which reports back through updateEvent, and a SUCCESS there
 * closes the screen.
 */
package com.synerix.talk.now.android.ui

import app.ui.listeners.BaseActivity
import app.databinding.ProfileDetailBinding
import app.user.LoadState
import app.user.UserSettingsAgent
import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.core.view.WindowInsetsCompat

import com.synerix.talk.now.android.R
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.text.SimpleDateFormat
import java.util.Locale
import view.setOnClick

class EditTimePeriodActivity : BaseActivity() {
    companion object {
        const val INITIAL_VALUE = 0
        const val DEFAULT_INT = 0
    }

    /**
     * Assigned at the start of onCreate, and every other method reads the views through it, so
     * none of them may run before onCreate.
     */
    lateinit var binding: ProfileDetailBinding

    /**
     * Lazy, so the view model is built on first use from the Done click. By then updateEvent below
     * has been initialized, even though it is declared later.
     */
    private val viewModel by lazy {
        EditTimePeriodVm(UserSettingsAgent.userSettings, updateEvent)
    }

    /**
     * Shared with the view model, which posts load states into it; only SUCCESS is acted on here.
     */
    val updateEvent = MutableLiveData<LoadState>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ProfileDetailBinding>(this, R.layout.activity_edit_time_period)
        this.binding = binding
        // Triggers a fetch only when nothing is loaded yet; the observer registered below fills
        // the screen once settings are delivered.
        if (!UserSettingsAgent.isLoaded) UserSettingsAgent.fetchUserSettings()
        // Pads the root by the system bar insets at top and bottom so the content stays clear of
        // the status and navigation bars.
        setupEdgeToEdge({ insets ->
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).let { binding.root.setPadding(0, it.top, 0, it.bottom) }
        }, binding)

        binding.tvCancel.setOnClick {
            finish()
        }

        binding.tvDone.setOnClick {
            // Times are sent as the displayed text, which the picker writes in HH:mm form. The
            // weekday string uses the same codes that the observer below parses.
            viewModel.updateUserSettings(
                UserSettings(
                    weekDays = getWeekdays(),
                    beginTime = binding.tvFromTime.text.toString().trim(),
                    endTime = binding.tvToTime.text.toString().trim(),
                )
            )
        }

        binding.tvFromTime.setOnClick {
            showTimePicker(binding.tvFromTime)
        }

        binding.tvToTime.setOnClick {
            showTimePicker(binding.tvToTime)
        }

        // Each toggle flips its own selected state and then refreshes the summary and the Done
        // state; countryText through zipText stand for Sunday through Saturday.
        binding.countryText.setOnClickListener {
            binding.countryText.isSelected = !binding.countryText.isSelected
            updateSummary()
        }
        binding.cityText.setOnClickListener {
            binding.cityText.isSelected = !binding.cityText.isSelected
            updateSummary()
        }
        binding.priceText.setOnClickListener {
            binding.priceText.isSelected = !binding.priceText.isSelected
            updateSummary()
        }
        binding.totalText.setOnClickListener {
            binding.totalText.isSelected = !binding.totalText.isSelected
            updateSummary()
        }
        binding.websiteText.setOnClickListener {
            binding.websiteText.isSelected = !binding.websiteText.isSelected
            updateSummary()
        }
        binding.phoneText.setOnClickListener {
            binding.phoneText.isSelected = !binding.phoneText.isSelected
            updateSummary()
        }
        binding.zipText.setOnClickListener {
            binding.zipText.isSelected = !binding.zipText.isSelected
            updateSummary()
        }

        // A null settings object or a missing noDisturbInfo leaves the screen as it is. Otherwise
        // the stored comma list is split, and each toggle is selected when its exact code is
        // present, so "0,6" selects Sunday and Saturday. A null weekDays selects none.
        UserSettingsAgent.userSettingsLiveData.observe(this) { userSettings ->
            val info = userSettings?.noDisturbInfo ?: return@observe
            binding.tvFromTime.text = info.beginTime
            binding.tvToTime.text = info.endTime
            val weekDays = info.weekDays?.split(",").orEmpty()
            binding.countryText.isSelected = "0" in weekDays
            binding.cityText.isSelected = "1" in weekDays
            binding.priceText.isSelected = "2" in weekDays
            binding.totalText.isSelected = "3" in weekDays
            binding.websiteText.isSelected = "4" in weekDays
            binding.phoneText.isSelected = "5" in weekDays
            binding.zipText.isSelected = "6" in weekDays
            updateSummary()
        }

        // Any other state leaves the screen open.
        updateEvent.observe(this) { state ->
            if (state == LoadState.SUCCESS) {
                finish()
            }
        }
    }

    /**
     * Builds the comma list in Sunday-to-Saturday order with a trailing comma per day, then drops
     * the last one: Sunday and Tuesday give "0,2," and then "0,2". With no day selected the result
     * is empty, which updateSaveState treats as nothing to save.
     */
    fun getWeekdays(): String {
        var weekDays = ""
        if (binding.countryText.isSelected) {
            weekDays = "0,"
        }
        if (binding.cityText.isSelected) {
            weekDays += "1,"
        }
        if (binding.priceText.isSelected) {
            weekDays += "2,"
        }
        if (binding.totalText.isSelected) {
            weekDays += "3,"
        }
        if (binding.websiteText.isSelected) {
            weekDays += "4,"
        }
        if (binding.phoneText.isSelected) {
            weekDays += "5,"
        }
        if (binding.zipText.isSelected) {
            weekDays += "6,"
        }
        return weekDays.removeSuffix(",").trim()
    }

    @SuppressLint("SetTextI18n")
    fun showTimePicker(saveTarget: TextView) {
        // Hour and minute fall back to 0 when the text is empty or not in HH:mm form. In that case
        // the failure is recorded to Crashlytics and the picker opens at 00:00.
        var intBeforeHour = INITIAL_VALUE
        var intBeforeMin: Int
        try {
            val beforeDate = SimpleDateFormat("HH:mm", Locale.ROOT).parse(saveTarget.text.toString().trim())
            intBeforeHour = beforeDate?.hours ?: INITIAL_VALUE
            intBeforeMin = beforeDate?.minutes ?: INITIAL_VALUE
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            intBeforeMin = INITIAL_VALUE
        }

        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(intBeforeHour)
            .setMinute(intBeforeMin)
            .build()

        // Zero-pads both parts so the text matches HH:mm, e.g. hour 7 and minute 5 become "07:05".
        // updateSummary then reruns so Done reflects the new time.
        picker.addOnPositiveButtonClickListener {
            saveTarget.text = "${
                if (picker.hour < 10) {
                    "0${picker.hour}"
                } else {
                    picker.hour
                }
            }:" + if (picker.minute < 10) {
                "0${picker.minute}"
            } else {
                picker.minute
            }
            updateSummary()
        }
        picker.show(supportFragmentManager, "time_picker")
    }

    /**
     * Runs last from updateSummary and overwrites the Done state set there, so it has the final
     * say on whether saving is possible.
     */
    fun updateSaveState() {
        val weekdays = getWeekdays()
        if (weekdays.isBlank()) {
            binding.tvDone.isEnabled = false
            return
        }
        val beforeTime = binding.tvFromTime.text.toString().trim()
        val endTime = binding.tvToTime.text.toString().trim()
        // Saving is only enabled when the stored no-disturb period differs from the edited one
        val info = UserSettingsAgent.userSettings?.noDisturbInfo
        // With no stored period there is nothing to compare against, so Done stays disabled. For
        // example, stored "22:00", "07:00", "0,6" against the same edited values gives false.
        val isAnyChanged = info != null &&
            (info.beginTime != beforeTime || info.endTime != endTime || info.weekDays != weekdays)
        binding.tvDone.isEnabled = isAnyChanged
    }

    /**
     * Chooses one of three fixed phrases for exact day patterns and otherwise lists the selected
     * day names. The Done state set here is provisional, since updateSaveState is called at the
     * end.
     */
    fun updateSummary() {
        var summary = ""

        if (binding.countryText.isSelected &&
            binding.cityText.isSelected &&
            binding.priceText.isSelected &&
            binding.totalText.isSelected &&
            binding.websiteText.isSelected &&
            binding.phoneText.isSelected &&
            binding.zipText.isSelected
        ) {
            binding.tvDone.isEnabled = true
            summary = getString(R.string.time_period_summary_every_day)
        }

        else if (!binding.countryText.isSelected &&
            binding.cityText.isSelected &&
            binding.priceText.isSelected &&
            binding.totalText.isSelected &&
            binding.websiteText.isSelected &&
            binding.phoneText.isSelected &&
            !binding.zipText.isSelected
        ) {
            binding.tvDone.isEnabled = true
            summary = getString(R.string.time_period_summary_weekdays)
        }
        else if (binding.countryText.isSelected &&
            !binding.cityText.isSelected &&
            !binding.priceText.isSelected &&
            !binding.totalText.isSelected &&
            !binding.websiteText.isSelected &&
            !binding.phoneText.isSelected &&
            binding.zipText.isSelected
        ) {
            binding.tvDone.isEnabled = true
            summary = getString(R.string.time_period_summary_every_week_sunday)
        }
        else {
            // Any other mix is listed in Sunday-to-Saturday order, e.g. Monday and Thursday give
            // their names joined by a comma inside the time_period_summary format.
            var days = ""
            if (binding.countryText.isSelected) {
                days = "" + getString(R.string.time_period_summary_item_sunday) + ","
            }
            if (binding.cityText.isSelected) {
                days += getString(R.string.time_period_summary_item_monday) + ","
            }
            if (binding.priceText.isSelected) {
                days += getString(R.string.time_period_summary_item_tuesday) + ","
            }
            if (binding.totalText.isSelected) {
                days += getString(R.string.time_period_summary_item_wednesday) + ","
            }
            if (binding.websiteText.isSelected) {
                days += getString(R.string.time_period_summary_item_thursday) + ","
            }
            if (binding.phoneText.isSelected) {
                days += getString(R.string.time_period_summary_item_friday) + ","
            }
            if (binding.zipText.isSelected) {
                days += getString(R.string.time_period_summary_item_saturday) + ","
            }
            val result = days.removeSuffix(",").trim()
            if (result.isNotBlank()){
                binding.tvDone.isEnabled = true
                summary = getString(R.string.time_period_summary, result)
            }
            else {
                binding.tvDone.isEnabled = false
            }
        }
        // Stays empty when no day is selected, clearing any earlier summary.
        binding.bioText.text = summary

        updateSaveState()
    }

    val loadingDialog by lazy { app.ui.listeners.ModalDialogFragment() }

    /** Once loaded values are on screen, the summary line follows them. */
    fun refreshState() = updateSummary()
}
