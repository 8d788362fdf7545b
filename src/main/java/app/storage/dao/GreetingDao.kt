package app.storage.dao

import app.bean.GreetingBean
import java.util.ArrayList

/**
 * Data access for rows of the Greeting table created in MIGRATION_4_5.
 */
interface GreetingDao {

    fun getAll(): ArrayList<GreetingBean>

    suspend fun loadGreeting(id: String)

    fun insert(vararg v: GreetingBean): Array<Long>

    fun delete(vararg v: GreetingBean)

}
