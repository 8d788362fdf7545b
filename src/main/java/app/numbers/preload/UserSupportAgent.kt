package app.numbers.preload

import androidx.lifecycle.MutableLiveData
import app.firebase.NotificationHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map
import app.firebase.CallListener
import app.firebase.SupportMessage
import app.prefs.AppPrefs
import app.auth.AuthProvider
import app.user.UserInfoAgent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import net.garrimex.config.UserConfig
import net.garrimex.init.GarriMexSupport
import android.app.NotificationManager
import org.json.JSONObject
import java.util.UUID
import app.context.AppContextProvider

object UserSupportAgent {
    @Volatile
    var supportUserId: String? = null

    @Volatile
    var supportUserName: String? = null

    /**
     * 用户的“未读”消息数。进入到客服后，此计数清零
     */
    val unreadCount = MutableLiveData<Int>()

    @JvmName("unreadCountLiveData")
    fun getUnreadCount(): MutableLiveData<Int> = unreadCount

    /**
     * No replay or buffer: emit waits for active collectors, and a message emitted while none
     * collect is dropped.
     */
    val supportMessageFlow = MutableSharedFlow<SupportMessage>()
    val supportMessageState: SharedFlow<SupportMessage> = supportMessageFlow.asSharedFlow()

    /** The body of the latest support message, for screens that observe it. */
    val supportMessage: LiveData<String?> = supportMessageState.map { it.body }.asLiveData()

    /**
     * Notification failures are ignored, so user info is still pushed, the count still cleared and
     * support still opened.
     */
    fun resetSupport() {
        try {
            val context = AppContextProvider.context
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            for (notifyId in NotificationHelper.textNtfIds) {
                notificationManager.cancel(notifyId)
            }
            NotificationHelper.textNtfIds.clear()
        } catch (ignore: Throwable) {
        }
        updateGarriMexUserInfo()
        unreadCount.setValue(0)
        GarriMexSupport.show("E001")
    }

    fun updateGarriMexUserInfo() {
        try {
            val userConfigObject = JSONObject()
            // 获取deviceId
            var deviceId = AppPrefs.getString("unique_device_id", "") ?: ""
            // A generated id is not written back, so each call with no stored id sends a new one.
            if (deviceId.isBlank()) {
                deviceId = UUID.randomUUID().toString()
            }
            userConfigObject.put("deviceId", deviceId)
            val country = AppContextProvider.countryCode()
            userConfigObject.put("country", country)
            // 获取vipType
            var vipType = ""
            var number = ""
            // Only unexpired numbers are used, comma-joined in the same order, e.g. "p1,p2" and
            // "n1,n2". Both strings are empty when none qualify.
            UserInfoAgent.activeNumbers.value?.filter {
                !it.isExpired()
            }?.takeIf {
                it.isNotEmpty()
            }?.forEach {
                vipType += "${it.productId},"

                number += "${it.number},"
            }
            vipType = vipType.removeSuffix(",")
            number = number.removeSuffix(",")
            userConfigObject.put("vip_type", vipType)
            userConfigObject.put("number", number)
            // 积分
            userConfigObject.put("credit", UserInfoAgent.getCredit())
            // is_trial
            userConfigObject.put("isTrial", false)
            val configBuilder = UserConfig.Builder()
            // The user name is null when signed out.
            val sessionUser = AuthProvider.getAuth().currentUser
            val displayName = if (sessionUser != null) sessionUser.displayName else null
            configBuilder.setUserName(displayName)
            configBuilder.setCustomData(userConfigObject.toString())
            val garriMexUserConfig = configBuilder.build()
            GarriMexSupport.updateUserInfo(garriMexUserConfig)
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }
}
