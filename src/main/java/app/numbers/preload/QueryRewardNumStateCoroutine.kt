package app.numbers.preload

import androidx.lifecycle.MutableLiveData
import app.prefs.AppPrefs
import app.server.api.ServerApi
import app.user.UserInfoAgent
import com.synerix.android.features.server.resp.RespQueryRewardNumState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * With retry set, this makes at most two requests 2 s apart, because i drops once and then r ends
 * the loop. Without retry it makes one request. The callback gets the last successful response, if
 * there is one.
 */
suspend fun queryRewardNumStateCoroutine(
    retry: Boolean,
    callback: MutableLiveData<RespQueryRewardNumState>?
) {
    var lastResp: RespQueryRewardNumState? = null
    // Baseline value: a returned count that differs from this means the server already recorded
    // the ad.
    val todayRewardNumAdTimes = AppPrefs.prefs.getInt("reward_num_ad_times", 0)
    var i = if (retry) 3 else 1
    var r: Boolean = retry
    do {
        val resp = ServerApi.queryRewardNumState(false)
        if (resp != null && resp.isSuccessful) {
            AppPrefs.putInt(resp.count, "reward_num_ad_times")
            AppPrefs.putBoolean("extend_ad_num_expired_time", resp.hasExtend)
            lastResp = resp
            val numberString = resp.number
            if (!numberString.isNullOrBlank() && resp.hasExtend) {
                UserInfoAgent.syncActiveNumbers()
            }
            // Stop once the ad count changed or an extended number is present
            if (resp.count != todayRewardNumAdTimes ||
                (!numberString.isNullOrBlank() && resp.hasExtend)) {
                break
            }
        }
        if (r) {
            i--
            r = false
            delay(2000L)
            if (i > 0) {
                continue
            } else {
                break
            }
        } else {
            break
        }
    } while (true)

    if (lastResp != null) {
        callback?.postValue(lastResp)
    }
    // Cleared whether or not any request succeeded.
    RewardAgent.rewardAdLoading = false
}

/**
 * The query above as a coroutine block: retries when notify is set, hands the result to callback,
 * then runs onDone.
 */
class QueryRewardNumStateCoroutine(
    private val notify: Boolean,
    private val callback: MutableLiveData<RespQueryRewardNumState>?,
    private val onDone: (() -> Unit)? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        queryRewardNumStateCoroutine(notify, callback)
        onDone?.invoke()
    }
}
