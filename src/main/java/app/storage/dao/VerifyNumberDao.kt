/*
 * VerifyNumberBean rows keyed by activateId; lookups, inserts and updates block, while
 * markOthersBeforeNewVerified suspends.
 */
package app.storage.dao

import app.bean.VerifyNumberBean
import java.util.ArrayList

interface VerifyNumberDao {
    /**
     * Null when no row has this activateId.
     */
    fun getVerifyNumber(activateId: String): VerifyNumberBean?

    fun getAllNumbers(): ArrayList<VerifyNumberBean>

    fun insertNumbers(vararg info: VerifyNumberBean): Array<Long>

    fun updateNumber(vararg info: VerifyNumberBean)

    suspend fun markOthersBeforeNewVerified(activateId: String)
}
