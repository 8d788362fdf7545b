/*
 * Runs a prepared ConversationV2 query and returns the first row as a NumberLookupResult, or null
 * when no row matches. ConversationDaoImpl.getConversation binds both placeholders and passes the
 * query in as the argument, with itself as owner. CoroutinesRoom.execute then calls call() and
 * resumes the suspended caller with its result. The query is released after the read, so each
 * instance serves a single call.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.bean.NumberLookupResult;

import java.util.concurrent.Callable;

/**
 * Loads the single conversation of the prepared query (kind 0); owner is the ConversationDaoImpl.
 */
public final class ConversationCallable implements Callable {
    /**
     * This selects the branch in call(), and every value, 0 included, reaches the default branch.
     */
    public final int kind;
    public final Object argument;
    /**
     * The owner is cast to ConversationDaoImpl in call(), so any other type throws
     * ClassCastException.
     */
    public final Object owner;

    public ConversationCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // kind 0 loads a single conversation
        switch (this.kind) {
            default:
                RoomDatabase roomDatabase = ((ConversationDaoImpl) this.owner).database;
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                // The query runs without a transaction being opened in this method.
                Cursor cursor = roomDatabase.query(roomSQLiteQuery);
                try {
                    int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_id");
                    int fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from");
                    int toIndex = CursorUtil.getColumnIndexOrThrow(cursor, "to");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
                    int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int crateTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "crate_timestamp");
                    int spamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spam");
                    int providerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
                    int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
                    int hideIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hide");
                    int unreadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
                    NumberLookupResult numberLookupResult = null;
                    // Only the first row is read, and the query's LIMIT 1 means there is at most
                    // one.
                    if (cursor.moveToFirst()) {
                        // conversation_id, from and to are read without isNull checks, while the
                        // other four text columns map NULL to null. is_read and hide are true for
                        // any non-zero integer, for example 2 gives true.
                        numberLookupResult = new NumberLookupResult(cursor.getString(conversationIdIndex), cursor.getString(fromIndex), cursor.getString(toIndex), cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex), cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex), cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex), cursor.getLong(crateTimestampIndex), cursor.getInt(spamIndex), cursor.isNull(providerIndex) ? null : cursor.getString(providerIndex), cursor.getInt(isReadIndex) != 0, cursor.getInt(hideIndex) != 0, cursor.getInt(unreadCountIndex));
                    }
                    return numberLookupResult;
                } finally {
                    // This runs whether or not a row was found, closing the cursor and returning
                    // the pooled query.
                    cursor.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
