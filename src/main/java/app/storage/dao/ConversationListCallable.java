/*
 * Reads every row of the query that ConversationDaoImpl.getConversations prepares and maps each
 * one to a NumberLookupResult. The results come back as an ArrayList in the query's order, newest
 * crate_timestamp first. CoroutinesRoom.execute calls call() for the suspended caller. The finally
 * block closes the cursor and releases the pooled query, so each instance serves a single call.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.bean.NumberLookupResult;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ConversationListCallable implements Callable {
    public final ConversationDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ConversationListCallable(ConversationDaoImpl conversationDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = conversationDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor cursor = roomDatabase.query(roomSQLiteQuery);
        try {
            // Indexes are resolved by column name once, so the column order of SELECT * does not
            // matter, and a missing column throws.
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
            // The list is presized with the row count, so a table with no rows gives an empty
            // list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The arguments follow NumberLookupResult's constructor. Text columns other than
                // conversation_id, from and to map NULL to null, and is_read and hide are true for
                // any non-zero value.
                arrayList.add(new NumberLookupResult(cursor.getString(conversationIdIndex), cursor.getString(fromIndex), cursor.getString(toIndex), cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex), cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex), cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex), cursor.getLong(crateTimestampIndex), cursor.getInt(spamIndex), cursor.isNull(providerIndex) ? null : cursor.getString(providerIndex), cursor.getInt(isReadIndex) != 0, cursor.getInt(hideIndex) != 0, cursor.getInt(unreadCountIndex)));
            }
            return arrayList;
        } finally {
            // This runs even if mapping a row throws, so the pooled query always goes back.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
