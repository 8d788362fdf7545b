package app.storage.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.bean.NumberLookupResult;

import app.measurement2.EventSink;
import app.measurement2.MeasurementRuntime;
import app.measurement2.ServiceImpl;

import java.util.concurrent.Callable;

/**
 * One Callable serves two unrelated jobs, chosen by kind. owner and argument are cast to different
 * types in each branch, so they must be passed as a matching pair or the call fails with
 * ClassCastException.
 */
public final class ConversationCallable implements Callable {
    public final int kind;
    public final Object argument;
    public final Object owner;

    public ConversationCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // kind 0 loads a single conversation; any other kind performs a measurement lookup
        switch (this.kind) {
            case 0:
                // For kind 0, owner must be a ConversationDaoImpl and argument the prepared
                // RoomSQLiteQuery.
                RoomDatabase roomDatabase = ((ConversationDaoImpl) this.owner).database;
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                Cursor cursor = roomDatabase.n(roomSQLiteQuery);
                try {
                    int conversationIdIndex = CursorUtil.a(cursor, "conversation_id");
                    int fromIndex = CursorUtil.a(cursor, "from");
                    int toIndex = CursorUtil.a(cursor, "to");
                    int contentIndex = CursorUtil.a(cursor, "content");
                    int contentTypeIndex = CursorUtil.a(cursor, "content_type");
                    int uuidIndex = CursorUtil.a(cursor, "uuid");
                    int crateTimestampIndex = CursorUtil.a(cursor, "crate_timestamp");
                    int spamIndex = CursorUtil.a(cursor, "spam");
                    int providerIndex = CursorUtil.a(cursor, "provider");
                    int isReadIndex = CursorUtil.a(cursor, "is_read");
                    int hideIndex = CursorUtil.a(cursor, "hide");
                    int unreadCountIndex = CursorUtil.a(cursor, "unreadCount");
                    NumberLookupResult numberLookupResult = null;
                    // Only the first row is mapped. With no rows, the result is null.
                    if (cursor.moveToFirst()) {
                        // conversation_id, from, to, crate_timestamp, spam and unreadCount are
                        // read without null checks. is_read and hide map any non-zero value to
                        // true.
                        numberLookupResult = new NumberLookupResult(cursor.getString(conversationIdIndex), cursor.getString(fromIndex), cursor.getString(toIndex), cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex), cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex), cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex), cursor.getLong(crateTimestampIndex), cursor.getInt(spamIndex), cursor.isNull(providerIndex) ? null : cursor.getString(providerIndex), cursor.getInt(isReadIndex) != 0, cursor.getInt(hideIndex) != 0, cursor.getInt(unreadCountIndex));
                    }
                    return numberLookupResult;
                } finally {
                    // The cursor and the query are released even if mapping throws.
                    cursor.close();
                    roomSQLiteQuery.i();
                }
            default:
                // For any other kind, owner must be a ServiceImpl and argument the String passed
                // to query.
                MeasurementRuntime measurementRuntime = ((ServiceImpl) this.owner).measurementRuntime;
                // ensureReady runs before eventSink is read, and checkInitialized receives that
                // sink before query is called on it.
                measurementRuntime.ensureReady();
                EventSink eventSink = measurementRuntime.eventSink;
                MeasurementRuntime.checkInitialized(eventSink);
                return eventSink.query((String) this.argument);
        }
    }
}
