/*
 * Loads every stored voicemail from the database, logging the error and using an empty list if the
 * query throws. On the main dispatcher, LoadHistoriesUpdate then publishes the list, clears the
 * initial-loading flag and starts the remote load. Only after that is VoicemailProvider told that
 * the histories have loaded.
 */
package app.voicemail

import app.bean.VoicemailBean
import com.synerix.android.features.storage.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.Logger2
public class LoadHistoriesTask {
   public suspend operator fun invoke() {
      val list: List<VoicemailBean> = try {
         AppDatabase.getInstance().voicemailDao().getAll()
      } catch (e: Throwable) {
         Logger2.forest.error(e, "loadLocalVoicemailHistories error")
         emptyList()
      }
      // Immediate runs the block without redispatching when the caller is already on the main
      // thread.
      withContext(Dispatchers.Main.immediate) {
         LoadHistoriesUpdate(list).run()
      }
      VoicemailProvider.onHistoriesLoaded(list)
   }

   public class LoadHistoriesUpdate(list: List<VoicemailBean>) {
      @JvmField
      public val list: List<VoicemailBean>

      init {
         this.list = list
      }

      public fun run() {
         // toList publishes a copy, so later changes to the held list don't reach observers.
         VoicemailProvider.voicemails.postValue(this.list.toList())
         VoicemailProvider.initLoading = false
         VoicemailProvider.loadRemoteVoicemailHistories()
      }
   }
}
