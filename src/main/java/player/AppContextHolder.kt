package player

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import app.number.LazyInitializer
import app.context.AppContextProvider

/** The application context the player reads its recordings with (files, http), through its disk cache. */
class AppContextHolder(val appContext: Context) {
    companion object {
        val instance by lazy { AppContextHolder(AppContextProvider.context) }
    }

    /** The player's disk cache under player_cache, built on first use. */
    val cache by lazy(LazyInitializer(this, 1))

    fun dataSourceFactory(context: Context): DataSource.Factory =
        CacheDataSource.Factory().setCache(cache as Cache).setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
}
