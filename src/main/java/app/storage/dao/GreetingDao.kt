/*
 * GreetingBean rows; every call blocks its thread except deleteGreeting, which suspends.
 */
package app.storage.dao

import app.bean.GreetingBean
import java.util.ArrayList

interface GreetingDao {

    fun getAll(): ArrayList<GreetingBean>

    suspend fun deleteGreeting(id: String)

    fun insert(vararg v: GreetingBean): Array<Long>

    fun update(vararg v: GreetingBean)

}
