/*
 * Deletes the ConversationV2 row with one conversation_id. It borrows the DAO's shared delete
 * statement, binds the id and executes the statement inside a transaction. Room's coroutine
 * executor runs it for ConversationDaoImpl.deleteById.
 */
package app.storage.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ConversationDeleteByIdCallable implements Callable {
    public final ConversationDaoImpl dao;
    public final String conversationId;

    public ConversationDeleteByIdCallable(ConversationDaoImpl conversationDaoImpl, String str) {
        this.dao = conversationDaoImpl;
        this.conversationId = str;
    }

    @Override
    public final Object call() {
        ConversationDaoImpl conversationDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = conversationDaoImpl.deleteStatement;
        RoomDatabase roomDatabase = conversationDaoImpl.database;
        // acquire lends the DAO's cached statement, and the outer finally hands it back after the
        // delete, whether it succeeds or throws.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindString(1, this.conversationId);
        try {
            roomDatabase.beginTransaction();
            try {
                // The delete commits only if executeUpdateDelete returns normally; otherwise
                // endTransaction rolls it back.
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                // Unit is the value the suspended deleteById caller resumes with.
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}
