/*
 * Updates a single conversation for ConversationDaoImpl.update. It borrows the update adapter's
 * statement, binds the entity and executes the statement inside a transaction that commits only
 * when the update returns normally.
 */
package app.storage.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.NumberLookupResult;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ConversationUpdateCallable implements Callable {
    public final ConversationDaoImpl dao;
    public final NumberLookupResult conversation;

    public ConversationUpdateCallable(ConversationDaoImpl conversationDaoImpl, NumberLookupResult numberLookupResult) {
        this.dao = conversationDaoImpl;
        this.conversation = numberLookupResult;
    }

    @Override
    public final Object call() {
        ConversationDaoImpl conversationDaoImpl = this.dao;
        conversationDaoImpl.database.beginTransaction();
        try {
            ConversationUpdateAdapter conversationUpdateAdapter = conversationDaoImpl.updateAdapter;
            NumberLookupResult numberLookupResult = this.conversation;
            // The adapter's acquire, bind and release are called directly. release sits in its own
            // finally, so the statement returns to the adapter even if the update throws.
            SupportSQLiteStatement statement = conversationUpdateAdapter.acquire();
            try {
                conversationUpdateAdapter.bind(statement, numberLookupResult);
                statement.executeUpdateDelete();
            } finally {
                conversationUpdateAdapter.release(statement);
            }
            // This is reached only when the update did not throw. An OR ABORT failure skips it,
            // and endTransaction then rolls back.
            conversationDaoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            conversationDaoImpl.database.endTransaction();
        }
    }
}
