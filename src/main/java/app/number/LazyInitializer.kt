/*
 * Builds one of two lazily created objects, chosen by id. Id 0 registers an activity-result
 * launcher on the fragment's activity for buying a number, and its results go to
 * NumberResultCallback. Any other id builds the player's disk cache under the holder's files
 * directory, sized from the free space there, while holding a lock on the holder.
 */
package app.number

import android.content.Context
import android.os.StatFs
import androidx.activity.result.contract.ActivityResultContracts
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.synerix.talk.now.android.ui.number.ChooseNumberFragment
import player.AppContextHolder
import java.io.File

class LazyInitializer(val f: Any, val id: Int) : () -> Any {
            override fun invoke(): Any = when (id) {
                0 -> {
                    val fragment = f as ChooseNumberFragment
                    fragment.requireActivity()
                        .activityResultRegistry
                        .register("buy_new_number", ActivityResultContracts.StartActivityForResult(), NumberResultCallback(fragment))
                }

                else -> synchronized(f) {
                    val context: Context = (f as AppContextHolder).appContext

                    // The external files directory is null when shared storage is unavailable, so
                    // the internal files directory is used instead.
                    val externalFilesDir = context.getExternalFilesDir(null) ?: context.filesDir
                    val downloadDirectory = File(externalFilesDir, "player_cache")

                    // Free space in KB, -1 while unknown
                    var b = -1L
                    try {
                        if (!File(downloadDirectory.path).exists()) {
                            File(downloadDirectory.path).mkdirs()
                        }
                        val statFs = StatFs(downloadDirectory.path)
                        val blockSizeLong = statFs.blockSizeLong
                        b = statFs.availableBlocksLong * blockSizeLong / 1024
                    } catch (e: Exception) {
                    }
                    // Converts back to bytes. For example, 1,000,000 free blocks of 4096 bytes
                    // give 4,000,000 KB, so i = 4,096,000,000 and the limit is 2,048,000,000
                    // bytes. If StatFs failed, b stays -1, i = -1024, and the 100 MB branch is
                    // taken.
                    val i = b.times(1024)
                    val cache = if (i <= 0) {
                        // 100 MB when the free space could not be read
                        SimpleCache(downloadDirectory, LeastRecentlyUsedCacheEvictor(1024L * 1024 * 100), StandaloneDatabaseProvider(f.appContext.applicationContext))

                    } else {
                        // Half of the free space
                        SimpleCache(downloadDirectory, LeastRecentlyUsedCacheEvictor((i * 0.5f).toLong()), StandaloneDatabaseProvider(f.appContext.applicationContext))
                    }
                    cache
                }
            }
        }
