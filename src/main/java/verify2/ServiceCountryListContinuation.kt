/*
 * Forwards its arguments unchanged to VerifyAgent.getServiceCountryList and returns the parsed
 * list or null.
 */
package verify2

import com.synerix.android.features.server.resp.RespSmsVerifyCountryList

object ServiceCountryListContinuation {
    suspend operator fun invoke(
        service: String,
        verification: Int
    ): RespSmsVerifyCountryList? = VerifyAgent.getServiceCountryList(service, verification)
}
