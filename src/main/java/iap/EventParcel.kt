package iap

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.context.AppContextProvider

/** One benefit row of an offer screen's pager: its text and icon. */
data class EventParcel(@StringRes val textRes: Int, @DrawableRes val iconRes: Int) {
    val title: String
        get() = AppContextProvider.context.getString(textRes)
}
