/*
 * Inserts a batch of conversations in one transaction for ConversationDaoImpl.insert. If any
 * insert throws, setTransactionSuccessful is never reached, and endTransaction rolls the whole
 * batch back.
 */
package app.storage.dao;

import app.bean.NumberLookupResult;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ConversationInsertCallable implements Callable {
    public final ConversationDaoImpl dao;
    public final NumberLookupResult[] conversations;

    public ConversationInsertCallable(ConversationDaoImpl conversationDaoImpl, NumberLookupResult[] numberLookupResultArr) {
        this.dao = conversationDaoImpl;
        this.conversations = numberLookupResultArr;
    }

    @Override
    public final Object call() {
        ConversationDaoImpl conversationDaoImpl = this.dao;
        conversationDaoImpl.database.beginTransaction();
        try {
            // The adapter binds and executes once for each array element, and the row ids it
            // produces are not returned.
            conversationDaoImpl.insertAdapter.insert(this.conversations);
            conversationDaoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            conversationDaoImpl.database.endTransaction();
        }
    }
}
