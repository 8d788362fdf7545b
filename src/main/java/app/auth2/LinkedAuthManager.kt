/*
 * Keeps the signed-in user's three linked verifications (phone number, address and identity) in
 * step across the server, SharedPreferences and in-memory fields. Each link or query call starts
 * an IO coroutine that calls ServerApi, keeps the response both in a field and as JSON in prefs,
 * and stores a status string. The get…Status functions read that string back through parseStatus.
 * Every status write posts to statusLiveData so observers can re-read. Volatile flags stop a
 * second link or query of the same kind while one is running, and isLinked needs all three
 * statuses AUTHED.
 */
package app.auth2

import com.google.firebase.auth.FirebaseAuth

import android.content.SharedPreferences
import app.context.AppContextProvider
import androidx.lifecycle.MutableLiveData
import android.net.Uri
import com.google.gson.Gson
import app.prefs.AppPrefs
import app.server.api.ServerApi
import com.synerix.android.features.model.UserAddressInfo
import com.synerix.android.features.server.resp.RespDeleteLinkedAuthInfo
import com.synerix.android.features.server.resp.RespQueryLinkedAddressInfo
import com.synerix.android.features.server.resp.RespQueryLinkedIdentity
import com.synerix.android.features.server.resp.RespQueryLinkedPhoneNum
import com.synerix.android.features.server.resp.RespSubmitAuthInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

object LinkedAuthManager {
    /**
     * Works as a change signal. In this object it only ever holds or receives true, posted after
     * each status write, so observers should re-read the statuses rather than use the value.
     */
    val statusLiveData = MutableLiveData(true)

    val cacheDir: File by lazy { AuthDirProvider().invoke() as File }
    /**
     * lazy takes the provider object itself as its initializer, so the provider is invoked once,
     * on first access.
     */
    val prefs: SharedPreferences by lazy(AuthPrefsProvider())

    /**
     * Each of these three response caches is filled either from the JSON stored in prefs or from
     * the latest successful network reply, and is set to null when the server reports the data
     * deleted.
     */
    @Volatile
    var phoneNumResp: RespQueryLinkedPhoneNum? = null

    @Volatile
    var addressResp: RespQueryLinkedAddressInfo? = null

    @Volatile
    var identityResp: RespQueryLinkedIdentity? = null

    /**
     * While one of these is true, the matching link call returns at once without sending any
     * event.
     */
    @Volatile
    var isLinkingPhoneNum = false

    @Volatile
    var isLinkingAddress = false

    @Volatile
    var isLinkingIdentity = false

    /**
     * Each querying flag blocks a concurrent query of the same kind. The matching queried flag
     * turns true once any non-null response arrives, after which calls with fetchFromNet false are
     * skipped.
     */
    @Volatile
    var isQueryingPhoneNum = false

    @Volatile
    var phoneNumQueried = false

    @Volatile
    var isQueryingAddress = false

    @Volatile
    var addressQueried = false

    @Volatile
    var isQueryingIdentity = false

    @Volatile
    var identityQueried = false

    var needsRefresh = true

    /**
     * Matching is exact and case-sensitive, so null, "" or "AUTHED" all give NONE.
     */
    fun parseStatus(status: String?): LinkStatus = when (status) {
        "authed" -> LinkStatus.AUTHED
        "failed" -> LinkStatus.FAILED
        "pending" -> LinkStatus.PENDING
        "holding" -> LinkStatus.HOLDING
        else -> LinkStatus.NONE
    }

    /**
     * A missing key reads as null and so as NONE. Saving a null status removes the key, which
     * leads to the same result.
     */
    fun getLinkAddrStatus(): LinkStatus = parseStatus(prefs.getString("link_addr_info_status", null))
    
    fun getLinkIdentityStatus(): LinkStatus = parseStatus(prefs.getString("link_identity_status", null))
    
    fun getLinkPhoneNumStatus(): LinkStatus = parseStatus(prefs.getString("link_phone_num_status", null))

    /**
     * Both the device country and the billing country must be "US"; either one alone returns
     * false.
     */
    fun isUsRegion() = AppContextProvider.getCountryCode() == "US" && AppPrefs.getBillingCountryCode() == "US"

    val linkedAddressInfo: UserAddressInfo?
        get() {
            // The cached server reply wins. The older "linked_addr_info" pref is only a fallback,
            // and a successful address query deletes it.
            val fillinAddress = addressResp?.fillinAddress ?: prefs.getString("linked_addr_info", null)
            if (fillinAddress != null && !fillinAddress.isBlank()) {
                try {
                    val converter = Gson()
                    // Malformed JSON is caught and yields null, the same as having no address.
                    return converter.fromJson(fillinAddress, UserAddressInfo::class.java)
                } catch (e: Throwable) {
                    return null
                }
            }
            return null
        }

    val linkedPhoneNumber: String?
        get() {
            // A number from the server reply is preferred; a null or blank one falls back to the
            // Firebase account's own phone number.
            val number = phoneNumResp?.getNumber()
            if (number != null && !number.isBlank()) {
                return number
            }
            val user = FirebaseAuth.getInstance().currentUser
            return if (user != null) user.phoneNumber else null
        }

    fun isLinked(): Boolean = isLinked

    /**
     * Without the JvmName, this getter and isLinked() would both compile to a JVM method
     * isLinked() and clash.
     */
    @get:JvmName("isLinkedNow")
    val isLinked: Boolean
        get() {
            val user = FirebaseAuth.getInstance().currentUser
            // One non-AUTHED status (for example a PENDING identity) makes the user count as not
            // linked, even when signed in.
            return user != null && getLinkPhoneNumStatus() == LinkStatus.AUTHED && getLinkAddrStatus() == LinkStatus.AUTHED && getLinkIdentityStatus() == LinkStatus.AUTHED
        }

    /**
     * Does nothing while a phone link is running or when the Firebase account has no phone number,
     * so no loading dialog is shown in those cases.
     */
    fun linkPhoneNum(viewModel: AuthUserViewModel) {
        var phoneNum: String? = null
        if (!isLinkingPhoneNum) {
            val user = FirebaseAuth.getInstance().currentUser
            if (user != null) {
                phoneNum = user.phoneNumber
            }
            if (phoneNum != null && !phoneNum.isBlank()) {
                isLinkingPhoneNum = true
                // Clearing the stored status before the request makes it read NONE until the
                // server answers.
                savePhoneNumStatus(null)
                viewModel.sendAuthEvent(AuthUiEvent.ShowLoadingDialog)

                // Each call creates a new MainScope and moves the work to the IO dispatcher;
                // nothing here keeps or cancels the job.
                MainScope().launch(Dispatchers.IO) {
                    val resp = ServerApi.linkPhoneNumber2User(false)
                    if (resp != null && resp.isSuccessful) {
                        val status = resp.status
                        savePhoneNumStatus(status)
                        // Forces a network re-query, even if one already succeeded, so
                        // phoneNumResp matches the new link.
                        LinkedAuthManager.queryLinkedPhoneNum(true)
                    }
                    LinkedAuthManager.isLinkingPhoneNum = false
                    viewModel.sendAuthEvent(AuthUiEvent.DismissLoadingDialog)
                    if (resp == null) {
                        viewModel.sendAuthEvent(AuthUiEvent.NetworkError)
                    } else if (resp.isSuccessful) {
                        viewModel.sendAuthEvent(AuthUiEvent.AuthNumSuccess)
                    } else {
                        viewModel.sendAuthEvent(AuthUiEvent.InternalError)
                    }
                }
            }
        }
    }

    fun queryLinkedAddressInfo(fetchFromNet: Boolean) {
        if (!isQueryingAddress) {
            val user = FirebaseAuth.getInstance().currentUser
            // Runs when signed in and either no response has arrived yet or the caller asks for
            // the network.
            if (user != null && (!addressQueried || fetchFromNet)) {
                isQueryingAddress = true
                MainScope().launch(Dispatchers.IO) {
                    // Seeding from stored JSON first lets linkedAddressInfo return the last known
                    // address while the network call is pending.
                    if (LinkedAuthManager.addressResp == null) {
                        val raw = LinkedAuthManager.prefs.getString("resp_query_addr_info", null)
                        if (raw != null && !raw.isBlank()) {
                            // A corrupt stored JSON leaves addressResp null instead of failing the
                            // query.
                            LinkedAuthManager.addressResp = runCatching {
                                Gson().fromJson(raw, RespQueryLinkedAddressInfo::class.java)
                            }.getOrNull() as RespQueryLinkedAddressInfo?
                        }
                    }
                    val info = ServerApi.queryLinkedAddressInfo(false)
                    if (info != null && info.isSuccessful) {
                        LinkedAuthManager.addressResp = info
                        // The full reply replaces the older single-field address key. A failed
                        // write is ignored, since the in-memory copy is already set.
                        runCatching<Unit> {
                            LinkedAuthManager.prefs.edit()
                                .remove("linked_addr_info")
                                .putString("resp_query_addr_info", Gson().toJson(info as Any))
                                .apply()
                        }
                        val status = info.status
                        LinkedAuthManager.saveLinkAddrStatus(status)
                    } else if (info != null && info.isDeleted) {
                        LinkedAuthManager.addressResp = null
                        LinkedAuthManager.prefs.edit()
                            .remove("linked_addr_info")
                            .remove("resp_query_addr_info")
                            .apply()
                        LinkedAuthManager.saveLinkAddrStatus(null)
                    }
                    // Only a null reply leaves this false, so after a network failure the next
                    // call without fetchFromNet tries again.
                    LinkedAuthManager.addressQueried = info != null
                    LinkedAuthManager.isQueryingAddress = false
                }
            }
        }
    }

    /**
     * Same flow as queryLinkedAddressInfo, using the phone-number reply and its own prefs key and
     * flags.
     */
    fun queryLinkedPhoneNum(fetchFromNet: Boolean) {
        if (!isQueryingPhoneNum) {
            val user = FirebaseAuth.getInstance().currentUser
            if (user != null && (!phoneNumQueried || fetchFromNet)) {
                isQueryingPhoneNum = true
                MainScope().launch(Dispatchers.IO) {
                    if (LinkedAuthManager.phoneNumResp == null) {
                        val raw = LinkedAuthManager.prefs.getString("resp_query_phone_num", null)
                        if (raw != null && !raw.isBlank()) {
                            LinkedAuthManager.phoneNumResp = runCatching {
                                Gson().fromJson(raw, RespQueryLinkedPhoneNum::class.java)
                            }.getOrNull()
                        }
                    }
                    val resp2 = ServerApi.queryLinkedPhoneNumber(false)
                    if (resp2 != null && resp2.isSuccessful) {
                        LinkedAuthManager.phoneNumResp = resp2
                        runCatching<Unit> {
                            LinkedAuthManager.prefs.edit()
                                .putString("resp_query_phone_num", Gson().toJson(resp2 as Any))
                                .apply()
                        }
                        val status = resp2.getStatus()
                        LinkedAuthManager.savePhoneNumStatus(status)
                    } else if (resp2 != null && resp2.isDeleted) {
                        LinkedAuthManager.phoneNumResp = null
                        LinkedAuthManager.prefs.edit().remove("resp_query_phone_num").apply()
                        LinkedAuthManager.savePhoneNumStatus(null)
                    }
                    LinkedAuthManager.phoneNumQueried = resp2 != null
                    LinkedAuthManager.isQueryingPhoneNum = false
                }
            }
        }
    }

    /**
     * Same flow as queryLinkedAddressInfo, using the identity reply and its own prefs key and
     * flags. LinkIdentityJob calls it with true after a successful upload.
     */
    fun queryLinkedUserIdentity(fetchFromNet: Boolean) {
        if (!isQueryingIdentity) {
            val user = FirebaseAuth.getInstance().currentUser
            if (user != null && (!identityQueried || fetchFromNet)) {
                isQueryingIdentity = true
                MainScope().launch(Dispatchers.IO) {
                    if (LinkedAuthManager.identityResp == null) {
                        val raw = LinkedAuthManager.prefs.getString("resp_query_user_identity", null)
                        if (raw != null && !raw.isBlank()) {
                            LinkedAuthManager.identityResp = runCatching {
                                Gson().fromJson(raw, RespQueryLinkedIdentity::class.java)
                            }.getOrNull()
                        }
                    }
                    val resp2 = ServerApi.queryUserIdentity(false)
                    if (resp2 != null && resp2.isSuccessful) {
                        LinkedAuthManager.identityResp = resp2
                        runCatching<Unit> {
                            LinkedAuthManager.prefs.edit()
                                .putString("resp_query_user_identity", Gson().toJson(resp2 as Any))
                                .apply()
                        }
                        val status = resp2.getStatus()
                        LinkedAuthManager.saveIdentityStatus(status)
                    } else if (resp2 != null && resp2.isDeleted) {
                        LinkedAuthManager.identityResp = null
                        LinkedAuthManager.prefs.edit().remove("resp_query_user_identity").apply()
                        LinkedAuthManager.saveIdentityStatus(null)
                    }
                    LinkedAuthManager.identityQueried = resp2 != null
                    LinkedAuthManager.isQueryingIdentity = false
                }
            }
        }
    }

    fun saveLinkAddrStatus(status: String?) {
        // apply writes in the background. postValue lets these save functions be called from IO
        // coroutines as well as from the main thread.
        prefs.edit().putString("link_addr_info_status", status).apply()
        statusLiveData.postValue(true)
    }

    fun savePhoneNumStatus(status: String?) {
        prefs.edit().putString("link_phone_num_status", status).apply()
        statusLiveData.postValue(true)
    }

    fun saveIdentityStatus(status: String?) {
        prefs.edit().putString("link_identity_status", status).apply()
        statusLiveData.postValue(true)
    }

    /**
     * The server call runs on IO, but the local cleanup happens only on a successful reply. The
     * reply, or null, is returned for the caller to report.
     */
    suspend fun deleteLinkedAddressInfo(): RespDeleteLinkedAuthInfo? {
        val resp = withContext(Dispatchers.IO) { deleteAddrInfoRoutine() as RespDeleteLinkedAuthInfo? }
        if (resp != null && resp.isSuccessful) {
            saveLinkAddrStatus(null)
            addressResp = null
            prefs.edit()
                .remove("linked_addr_info")
                .remove("resp_query_addr_info")
                .apply()
        }
        return resp
    }

    suspend fun deleteLinkedIdentity(): RespDeleteLinkedAuthInfo? {
        // Clears the identity status, cache and stored JSON only when the server confirms the
        // deletion.
        val resp = withContext(Dispatchers.IO) { deleteIdentityRoutine() as RespDeleteLinkedAuthInfo? }
        if (resp != null && resp.isSuccessful) {
            saveIdentityStatus(null)
            identityResp = null
            prefs.edit().remove("resp_query_user_identity").apply()
        }
        return resp
    }

    suspend fun deleteLinkedPhoneNum(): RespDeleteLinkedAuthInfo? {
        // Clears the phone-number status, cache and stored JSON only when the server confirms the
        // deletion.
        val resp = withContext(Dispatchers.IO) { deletePhoneNumRoutine() as RespDeleteLinkedAuthInfo? }
        if (resp != null && resp.isSuccessful) {
            savePhoneNumStatus(null)
            phoneNumResp = null
            prefs.edit().remove("resp_query_phone_num").apply()
        }
        return resp
    }

    /**
     * The address screen's names for the stored address status, by [LinkStatus] ordinal: the form
     * is open while nothing is linked (NONE), locked while the server reviews it (PENDING,
     * HOLDING), shown as done when AUTHED, and offered again with the server's reason when FAILED.
     */
    val linkAddrStatus: Int
        get() = getLinkAddrStatus().ordinal
    const val LINK_PENDING = 0
    const val LINK_ERROR = 1
    const val LINK_REQUEST = 2
    const val LINK_SUCCESS = 3
    const val LINK_EXPIRED = 4

    /**
     * True while an identity photo is being uploaded.
     */
    var isLinking: Boolean
        get() = isLinkingIdentity
        set(value) {
            // This is an alias, so writing isLinking or isLinkingIdentity changes the same flag.
            isLinkingIdentity = value
        }

    @Volatile
    private var linkResult: RespSubmitAuthInfo? = null

    fun setLinkResult(result: RespSubmitAuthInfo?) {
        linkResult = result
    }

    /**
     * Copies the photo at [uri] into the auth folder and submits it as the user's identity.
     */
    suspend fun linkIdentity(uri: Uri, viewModel: AuthUserViewModel) {
        // The job runs in the caller's coroutine context, because nothing here switches dispatcher
        // before the file copy and upload.
        LinkIdentityJob(uri, viewModel).run()
    }
}
