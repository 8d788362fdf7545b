package player

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import app.context.AppContextProvider

/** The application context the player reads its recordings with (files, http). */
class AppContextHolder(val appContext: Context) {
    companion object {
        val instance by lazy { AppContextHolder(AppContextProvider.context) }
    }

    fun dataSourceFactory(context: Context): DataSource.Factory = DefaultDataSource.Factory(context)
}
