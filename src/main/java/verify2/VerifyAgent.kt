/*
 * Wraps server calls for buying, cancelling, changing, listing and activating SMS verification
 * numbers, plus a local soft delete. Most network methods serialize their parameters to JSON, send
 * them through ServerApi with an action name and false, log the raw response, and parse it with
 * Gson. They return null when the response is empty or cannot be parsed. The object keeps no state
 * between calls, and deleteNumber only touches the local database.
 */
package verify2

import app.contacts.TNNumber
import app.auth.AuthProvider
import app.logging.Logger2
import app.server.api.ServerApi
import com.synerix.android.features.server.resp.RespResult
import com.synerix.android.features.server.resp.RespSmsNumberList
import com.synerix.android.features.server.resp.RespSmsVerifyBuy
import com.synerix.android.features.server.resp.RespSmsVerifyCountryList
import com.synerix.android.features.verify.SMSActivateParam
import com.synerix.android.features.verify.SMSBuyParam
import com.google.gson.Gson
import com.synerix.android.features.storage.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object VerifyAgent {

    /**
     * Returns the object itself, so callers can reach it through an instance property.
     */
    val instance: VerifyAgent
        get() = this

    suspend fun buyNumber(param: SMSBuyParam): RespSmsVerifyBuy? {
        val resp = ServerApi.postSMSActive("buy", Gson().toJson(param), false)
        Logger2.d("buyNumber resp=$resp")
        // A null or empty response returns null without parsing, and malformed JSON prints a stack
        // trace and also yields null.
        return if (!resp.isNullOrEmpty()) {
            runCatching {
                Gson().fromJson(resp, RespSmsVerifyBuy::class.java)
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()
        } else null
    }

    suspend fun cancelNumber(activateId: String): RespResult? {
        val resp = ServerApi.postSMSActive(
            "activate",
            Gson().toJson(SMSActivateParam(activateId, "0", 8)),
            false
        )
        Logger2.d("cancelNumber resp=$resp")
        return if (!resp.isNullOrEmpty()) {
            runCatching {
                Gson().fromJson(resp, RespResult::class.java)
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()
        } else null
    }

    suspend fun changeNumber(id: String): RespSmsVerifyBuy? {
        val resp = ServerApi.postSMSActive("change", JSONObject().apply {
            put("oldNumber", id)
        }.toString(), false)
        Logger2.d("changeNumber resp=$resp")
        // There is no empty check here, but Gson returns null for a null or empty string, so the
        // result is still null in that case.
        return runCatching {
            Gson().fromJson(resp, RespSmsVerifyBuy::class.java)
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
    }

    suspend fun getNumberList(status: String): RespSmsNumberList? {
        // A blank status sends an empty query, while for example status "2" sends {"id":"2"}.
        val resp = if (status.isNotBlank()) {
            ServerApi.querySMSActive("listNumber", JSONObject().apply {
                put("id", status)
            }.toString(), false)
        } else {
            ServerApi.querySMSActive("listNumber", "", false)
        }
        Logger2.d("getNumberList resp=$resp")
        return if (!resp.isNullOrEmpty()) {
            // Unlike buyNumber, a parse failure here is dropped silently, with no stack trace.
            runCatching {
                Gson().fromJson(resp, RespSmsNumberList::class.java)
            }.getOrNull()
        } else null
    }

    suspend fun getServiceCountryList(
        service: String,
        verification: Int
    ): RespSmsVerifyCountryList? {
        // For example, service "x" with verification 1 sends {"service":"x","verification":1}.
        val resp = ServerApi.querySMSActive("country", JSONObject().apply {
            put("service", service)
            put("verification", verification)
        }.toString(), false)
        Logger2.d("getServiceCountryList resp=$resp")
        return if (!resp.isNullOrEmpty()) {
            runCatching {
                Gson().fromJson(resp, RespSmsVerifyCountryList::class.java)
            }.getOrNull()
        } else null
    }

    // The stored number is kept, flagged deleted, so later pulls leave it out.
    fun deleteNumber(activateId: String) {
        // The launch returns at once, before the write happens. If no row matches the id, it ends
        // with no change. Otherwise the row is stamped with the current user's uid, or null when
        // nobody is signed in.
        MainScope().launch(Dispatchers.IO) {
            val dao = AppDatabase.getInstance().verifyNumberDao()
            val stored = dao.getVerifyNumber(activateId) ?: return@launch
            stored.isDeleted = true
            stored.userId = AuthProvider.getAuth().currentUser?.uid
            dao.updateNumber(stored)
        }
    }

    suspend fun activateNumber(tnNumber: TNNumber) {
        // The Boolean flag becomes "1" or "0". The response is only logged and never parsed or
        // returned, so a failed activation is not visible to the caller.
        val v = if (tnNumber.verification) "1" else "0"
        val param = SMSActivateParam(tnNumber.activateId, v, 3)
        val resp = ServerApi.postSMSActive("activate", Gson().toJson(param), false)
        Logger2.d("activateNumber resp=$resp")
    }
}
