/*
 * Keeps the user's list of OTP verification numbers in step across the server, the local database
 * and the `otpNumbersState` LiveData the UI reads. `pullOtpNumbers` first seeds the list from
 * stored rows, then merges the server's number list into both the screen list and the database. A
 * push with an activation id runs `pullCodeFor`, which refreshes that one number, emits it on
 * `otpEvents` and republishes the list. Most list changes pass through `updateNumberList`, which
 * fixes order and the selected flag. The flags `isPullingOtp` and `isPushPending` and the set
 * `pushCodesInFlight` keep overlapping calls from starting duplicate work.
 */
package verify2

import androidx.lifecycle.MutableLiveData
import app.contacts.TNNumber
import app.logging.Logger2
import app.prefs.AppPrefs
import app.user.UserInfoAgent
import app.auth.AuthProvider
import app.bean.VerifyNumberBean
import com.synerix.android.features.storage.AppDatabase
import com.synerix.android.features.server.resp.RespResult
import com.synerix.android.features.server.resp.RespSmsVerifyBuy
import com.synerix.android.features.server.resp.SMSNumberData
import com.synerix.android.features.server.resp.SmsService
import com.synerix.android.features.server.resp.VerifyCountry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

object VerifyAgent2 {

    /**
     * Read by `getServiceName`; while it is empty, `pullOtpNumbers` launches the local
     * service-list parse.
     */
    var smsServices: List<SmsService> = ArrayList()

    /**
     * Starts as an empty list rather than null; background code writes it with `postValue`, and
     * `pullCodeFor` sets it on the main thread.
     */
    val otpNumbersState = MutableLiveData<List<TNNumber>>(emptyList())

    private val countriesCache = LinkedHashMap<String, List<VerifyCountry>>() // service + verification -> list of verify countries

    @Volatile
    private var isPullingOtp = false

    /**
     * `pullOtpNumbers` only ever sets this to true and never clears it itself.
     */
    @Volatile
    var isPushPending = false

    /**
     * Falls back to the raw code when no service matches, for example while `smsServices` is still
     * empty.
     */
    fun getServiceName(code: String): String {
        return smsServices.find {
            it.code == code
        }?.name ?: code
    }

    /**
     * Created with default settings, so there is no replay: an emit with no collector is dropped,
     * and with collectors it waits until they take it.
     */
    val otpEvents = MutableSharedFlow<VerifyNumberBean>()
    val otpEventsState = otpEvents.asSharedFlow()

    /**
     * Its `add` returns false for an id that is already present, which drops a second push for the
     * same activation while the first is still running.
     */
    private val pushCodesInFlight by lazy { ConcurrentHashMap.newKeySet<String>() }

    fun hasActiveNumber(): Boolean = hasActiveNumber

    /**
     * A null or empty list gives false; otherwise it is true if any number is not expired.
     */
    val hasActiveNumber: Boolean
        get() {
            return otpNumbersState.value?.any {
                it.isExpired == false
            } == true
        }

    /**
     * Sorts the given list in place, moves the stored selected number to the front if it is not
     * expired, then marks only index 0 as selected. Example: sorted [A, B, C] with C selected and
     * unexpired becomes [C, A, B], with only C selected. Because `postValue` is asynchronous,
     * reading `otpNumbersState.value` right after this call can still return the old list.
     */
    fun updateNumberList(list: MutableList<TNNumber>) {
        if (list.size > 1) {
            list.sortWith(NumberComparator<TNNumber>())
        }

        val selectNumber = AppPrefs.getString("selected_otp_number", null)
        if (selectNumber != null) {
            list.find {
                it.number == selectNumber
            }?.let { sn ->
                if (!sn.isExpired) {
                    list.remove(sn)
                    list.add(0, sn)
                }
            }
        }

        list.forEachIndexed { i, it ->
            it.selected = (i == 0)
        }
        otpNumbersState.postValue(list)
    }

    /**
     * When `selectCardType` is true, a successful server response also switches the selected card
     * type to "Otp Code".
     */
    fun pullOtpNumbers(selectCardType:Boolean) {
        // isPushPending stays set while the local parse runs, so calls in the meantime start no second
        // parse.
        if (smsServices.isEmpty() && !isPushPending) {
            isPushPending = true
            MainScope().launch(Dispatchers.IO) {
                ParseLocalServiceListContinuation()
            }
        }

        // With no signed-in user, the service-list parse above can still start, but the number
        // pull is skipped.
        if(AuthProvider.getAuth().currentUser == null) {
            return
        }
        if (!isPullingOtp) {
            isPullingOtp = true
            MainScope().launch(Dispatchers.IO) {
                // 先加载本地数据
                if (otpNumbersState.value.isNullOrEmpty()) {
                    val uid = AuthProvider.getAuth().currentUser?.uid
                    if(uid != null && !uid.isBlank()) {
                        try {
                            updateNumberList(ArrayList(AppDatabase.getInstance().verifyNumberDao().getAllNumbers().filter {
                                it.userId.isNullOrBlank() || it.userId == uid
                            }.filter {
                                !it.isDeleted
                            }.map {
                                (it.toUiNumber())
                            }))
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }

                }

                // `pullCodeFor` uses the same request with an activation id and reads only the
                // first item.
                val numberListResponse = VerifyAgent.instance.getNumberList("")
                if (numberListResponse != null && numberListResponse.isSuccessful) {
                    val uid = AuthProvider.getAuth().currentUser?.uid
                    if(uid != null && !uid.isBlank()) {
                        // Deleted rows stay in `dbList` so that server items the user has deleted
                        // can be recognised and kept hidden.
                        val dbList = ArrayList(AppDatabase.getInstance().verifyNumberDao().getAllNumbers().filter {
                            it.userId.isNullOrBlank() || it.userId == uid
                        })

                        val showList = dbList.filter {
                            !it.isDeleted
                        }.map {
                            it.toUiNumber()
                        }

                        val newList = ArrayList<TNNumber>(showList)
                        val needUpdateList = ArrayList<VerifyNumberBean>()
                        numberListResponse.data.filter {
                            !it.number.isBlank()
                        }
                            .forEach { resItem ->
                                val dbItem = dbList.find {
                                    it.number == resItem.number
                                }
                                // Server items whose local row is deleted are skipped. Otherwise
                                // the on-screen entry is updated or a new one is appended, and the
                                // database row is updated or a new bean is created with the
                                // current uid. Example: the database holds X (deleted) and Y, and
                                // the server returns X, Y and Z. The screen then shows Y updated
                                // and Z added, X stays hidden, and Y and Z are written.
                                if (dbItem == null || dbItem.isDeleted == false) {
                                    val itemToShow = newList.find {
                                        it.number == resItem.number
                                    }
                                    if (itemToShow != null) {
                                        itemToShow.applySmsData(resItem)
                                    } else {
                                        newList.add(resItem.toUiNumber())
                                    }

                                    if (dbItem != null) {
                                        dbItem.updateFrom(resItem)
                                        needUpdateList.add(dbItem)
                                    } else {
                                        needUpdateList.add(
                                            VerifyNumberBean(
                                                activateId = resItem.activateId,
                                                number = resItem.number,
                                                country = resItem.country,
                                                service = resItem.service,
                                                activateTime = resItem.activateTime,
                                                expiredAt = resItem.expiredAt,
                                                verification = resItem.verification,
                                                smsCode = resItem.smsCode,
                                                receivedAt = resItem.receivedAt,
                                                accessStatus = resItem.accessStatus,
                                                userId = AuthProvider.getAuth().currentUser?.uid
                                            )
                                        )
                                    }
                                }
                            }

                        // The merged list gets the usual sort and selection here, so the order in
                        // which items were appended does not matter.
                        updateNumberList(newList)

                        if (needUpdateList.isNotEmpty()) {
                            // Updated rows and new rows are written together in one call.
                            AppDatabase.getInstance().verifyNumberDao().insertNumbers(*needUpdateList.toTypedArray())
                        }
                    }

                    if(selectCardType) {
                        // LiveData is set on the main thread; this pull runs on an IO thread.
                        withContext(Dispatchers.Main) {
                            UserInfoAgent.setSelectedCardType("Otp Code")
                        }
                    }
                }
                // Cleared whether or not the response succeeded, so a later call can pull again.
                isPullingOtp = false
            }
        }
    }

    /**
     * The value is used as an activation id; null, blank or already in-flight ids do nothing. The
     * id is removed in `finally`, so a later push for it works even after an error.
     */
    fun updateVerificationCodeFromPush(code: String?) {
        Logger2.forest.d("updateVerificationCodeFromPush: $code")

        if (code != null && code.isNotBlank() && pushCodesInFlight.add(code)) {
            MainScope().launch(Dispatchers.IO) {
                try {
                    pullCodeFor(code)
                } catch (t: Throwable) {
                    Logger2.forest.d(t, "updateVerificationCodeFromPush error")
                } finally {
                    pushCodesInFlight.remove(code)
                }
            }
        }
    }

    private suspend fun pullCodeFor(code: String) {
        // Each early return leaves the database, `otpEvents` and the list untouched. This happens
        // for an unknown id, a deleted or expired row (now >= `expiredAt`, in ms), a blank phone,
        // a failed or empty response, or `updateFrom` returning false.
        val vn = AppDatabase.getInstance().verifyNumberDao().getVerifyNumber(code) ?: return
        if (vn.isDeleted) return
        if (System.currentTimeMillis() >= vn.expiredAt) return
        val phone = vn.number
        if (phone.isNullOrBlank()) return
        val msgResp = VerifyAgent.instance.getNumberList(code) ?: return
        if (!msgResp.isSuccessful) return
        val r = msgResp.data.firstOrNull() ?: return
        val previousSmsCode = vn.smsCode
        if (!vn.updateFrom(r)) return

        // Collectors get the bean before the database write and before the list refresh.
        otpEvents.emit(vn)

        // 更新数据库
        var finalList: List<TNNumber>? = null
        run {
            val dao = AppDatabase.getInstance().verifyNumberDao()
            dao.updateNumber(vn)

            val uid = AuthProvider.getAuth().currentUser?.uid
            // The list is rebuilt from all stored rows instead of patching the shown list.
            finalList = dao.getAllNumbers().filter {
                it.userId.isNullOrBlank() || it.userId == uid
            }.filter {
                !it.isDeleted
            }.map {
                (it.toUiNumber())
            }
        }

        // LiveData `value` may only be set on the main thread.
        withContext(Dispatchers.Main) {
            val itemOnScreen = finalList?.find {
                it.activateId == code
            }

            // The list is published only if the activation survives the user and deletion filters.
            // It is set directly, without `updateNumberList`'s sort and selection step.
            if (itemOnScreen != null) {
                // Compared with the code stored before updateFrom, so the counter rises only when
                // the code actually changes.
                if (r.smsCode != previousSmsCode) {
                    val prefs = AppPrefs.getPrefs()
                    // `putInt` takes the value first and the key second.
                    AppPrefs.putInt(prefs.getInt("receive_otp_code_times", 0) + 1, "receive_otp_code_times")
                }

                itemOnScreen.applySmsData(r)
                otpNumbersState.value = finalList
            }
        }
    }

    /**
     * Calls `cancelNumber` and returns its response unchanged; a null or failed response changes
     * nothing locally. On success, the row is given the current uid and is expired 500 ms in the
     * past. For example, at now = 10000 `expiredAt` becomes 9500, so `pullCodeFor` will ignore
     * pushes for it.
     */
    suspend fun fetchOtpCode(numberId: String): RespResult? {
        val resp = VerifyAgent.instance.cancelNumber(numberId)
        if(resp != null && resp.isSuccessful) {
            val dbItem = AppDatabase.getInstance().verifyNumberDao().getVerifyNumber(numberId)
            if(dbItem != null) {
                dbItem.userId = AuthProvider.getAuth().currentUser?.uid
                dbItem.expiredAt = System.currentTimeMillis() - 500
                AppDatabase.getInstance().verifyNumberDao().updateNumber(dbItem)
            }

            // A copy is needed because `updateNumberList` sorts in place. The items are the same
            // objects, so the changed `expiredTimestamp` is visible through the old list too.
            val newList = ArrayList(otpNumbersState.value ?: emptyList())
            val itemOnScreen = newList.find {
                it.activateId == numberId
            }
            itemOnScreen?.expiredTimestamp = System.currentTimeMillis() - 500
            updateNumberList(newList)
        }

        return resp
    }

    suspend fun buyNumber(number: TNNumber): RespSmsVerifyBuy? {
        val numberResp = VerifyAgent.instance.changeNumber(
            number.number
        )

        // A null or failed response is returned as is, before any database or list change.
        if (numberResp == null || !numberResp.isSuccessful) return numberResp

        // Runs only after `changeNumber` succeeded, even if the response carries no data.
        AppDatabase.getInstance().verifyNumberDao().markOthersBeforeNewVerified(number.activateId)


        val newNumber = numberResp.data
        if (newNumber != null) {
            // Stores the passed number's string, which `updateNumberList` then looks for in the
            // list when choosing the front item.
            AppPrefs.putString("selected_otp_number",number.number)

            val newList = ArrayList(otpNumbersState.value ?: emptyList())

            newList.find {
                it.number == number.number
            }?.let {
                newList.remove(it)
            }

            // The entry with the old number string is removed, and the new one goes to index 0
            // before the sort and selection pass.
            newList.add(0, newNumber.toUiNumber())

            updateNumberList(newList)
        }

        return numberResp
    }

    suspend fun getCountries(
        service: String,
        verification: Int,
    ): List<VerifyCountry>? {
        // Example: service "tg" with verification 1 gives the key "tg1".
        val cacheKey = "${service}${verification}"
        // Uses key presence rather than a null check, so any stored list is returned without a
        // request. Failed fetches are never stored, so they are retried on the next call.
        if (cacheKey in countriesCache) {
            return countriesCache[cacheKey]
        }

        val resp = withContext(Dispatchers.IO) {
            ServiceCountryListContinuation(service, verification)
        }

        if (resp == null || !resp.isSuccessful) return null

        val countries = resp.data
        countriesCache[cacheKey] = countries

        return countries
    }

    /**
     * This mapping sets `otpReceived` to 0 explicitly. The bean mapping below leaves it at its
     * default and replaces null strings with "".
     */
    private fun SMSNumberData.toUiNumber(): TNNumber {
        return TNNumber(
            number = this.number,
            country = this.country,
            service = this.service,
            otpReceived = 0,
            expiredTimestamp = this.expiredAt,
            activateId = this.activateId,
            verification = this.verification,
            otpCode =  this.smsCode,
            activeTimestamp = this.activateTime,
            receiveTimestamp = this.receivedAt,
            accessStatus = this.accessStatus
        )
    }

    private fun VerifyNumberBean.toUiNumber(): TNNumber {
        return TNNumber(
            number = this.number ?: "",
            country = this.country ?: "",
            service = this.service ?: "",
            expiredTimestamp = this.expiredAt,
            activateId = this.activateId,
            verification = this.verification,
            otpCode = this.smsCode,
            activeTimestamp = this.activateTime,
            receiveTimestamp = this.receivedAt,
            accessStatus = this.accessStatus
        )
    }

}
