package app.storage.dao;

import app.bean.NumberLookupResult;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending access to the ConversationV2 table. Each method takes a Continuation that receives
 * its result.
 */
public interface ConversationDao {

    Object getAll(Continuation<? super List<NumberLookupResult>> continuation);

    Object insert(NumberLookupResult[] conversation, Continuation<? super Unit> continuation);

    Object update(NumberLookupResult conversation, Continuation<? super Unit> continuation);

    /**
     * Looks up a conversation by its from and to pair. The implementation yields null when no row
     * matches.
     */
    Object getConversation(String from, String to, Continuation<? super NumberLookupResult> continuation);

    Object deleteById(String id, Continuation<? super Unit> continuation);
}
