/*
 * Conversation rows are NumberLookupResult objects, and each call must run inside a coroutine.
 */
package app.storage.dao

import app.bean.NumberLookupResult

/**
 * Suspending access to the ConversationV2 table.
 */
interface ConversationDao {

    suspend fun getConversations(): List<NumberLookupResult>

    suspend fun insert(vararg conversation: NumberLookupResult)

    suspend fun update(conversation: NumberLookupResult)

    /**
     * Null when no row has this from and to.
     */
    suspend fun getConversation(from: String, to: String): NumberLookupResult?

    suspend fun deleteById(id: String)
}
