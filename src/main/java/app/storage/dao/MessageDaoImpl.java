/*
 * Stores and reads message rows of the MessageV2 table through a Room database, building each
 * MessageBean from the cursor by hand. Every write opens a transaction and marks it successful
 * only after its adapter or shared statement returns, then ends it in a finally block, so an
 * exception rolls the work back. Every read first resolves all 25 column indexes by name, then
 * maps rows positionally into the MessageBean constructor, and closes the cursor and releases the
 * pooled query in a finally block. The adapters and shared statements are created once in the
 * constructor and reused by every call on this instance.
 */
package app.storage.dao;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.synerix.android.features.storage.AppDatabase_Impl;

import app.bean.MessageBean;

import java.util.ArrayList;

/**
 * Each method blocks the calling thread on database work, so callers must keep these calls off
 * threads that cannot block.
 */
public final class MessageDaoImpl implements MessageDao {
    /**
     * Database that owns the connection and transaction state; every adapter and statement below
     * is built against this same instance.
     */
    public final AppDatabase_Impl __db;
    /**
     * Insertion adapter used only by insertMessages.
     */
    public final MessageInsertAdapter __insertionAdapterOfMessageBean_1;
    /**
     * Holds the MessageDeleteAdapter; deleteMessages is its only user.
     */
    public final MessageDeleteAdapter __insertionAdapterOfMessageBean_2;
    /**
     * Update adapter used only by updateMessages.
     */
    public final MessageUpdateAdapter __updateAdapterOfMessageBean;
    /**
     * Shared statement run by hideConversation, which binds only the conversation id to it.
     */
    public final DeleteByConversationQuery __preparedStmtOfDeleteByConversation;
    /**
     * Shared statement run by deleteConversation, which binds the constant 1 and then the
     * conversation id to it.
     */
    public final HideConversationQuery __preparedStmtOfHideConversation;

    /**
     * Builds every adapter and shared statement from the given database, so all writes go through
     * its connection and join its transactions.
     */
    public MessageDaoImpl(AppDatabase_Impl database) {
        this.__db = database;
        this.__insertionAdapterOfMessageBean_1 = new MessageInsertAdapter(database);
        this.__insertionAdapterOfMessageBean_2 = new MessageDeleteAdapter(database);
        this.__updateAdapterOfMessageBean = new MessageUpdateAdapter(database);
        this.__preparedStmtOfDeleteByConversation = new DeleteByConversationQuery(database);
        this.__preparedStmtOfHideConversation = new HideConversationQuery(database);
    }

    @Override
    public final void insertMessages(MessageBean... messages) {
        // Room throws here if the thread is inside a coroutine-based transaction, where this
        // blocking call must not run; the check comes before any transaction is opened.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All messages go in under one transaction, so if one insert throws, none of them are
            // kept; an empty array inserts nothing and commits an empty transaction.
            this.__insertionAdapterOfMessageBean_1.insert(messages);
            // Without this mark, endTransaction rolls everything back, so it must stay after the
            // last statement of the try block.
            this.__db.setTransactionSuccessful();
        } finally {
            // In the finally block so the transaction is closed on both the success and the
            // exception path.
            this.__db.endTransaction();
        }
    }

    @Override
    public final void updateMessages(MessageBean... messages) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple applies the update to each message in turn inside this transaction;
            // the changed-row count it returns in Room is dropped, so a message with no stored row
            // passes without error.
            this.__updateAdapterOfMessageBean.handleMultiple(messages);
            this.__db.setTransactionSuccessful();
        } finally {
            // Ends the transaction even when an update throws, which rolls back any messages
            // already updated in this call.
            this.__db.endTransaction();
        }
    }

    @Override
    public final MessageBean getMessage(String conversationId, String uuid) {
        // Taken from Room's query pool with two bind slots; it must go back to the pool after use,
        // which the finally block does. Both conversation_id and uuid must match, and LIMIT 1
        // keeps at most one row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MessageV2 WHERE conversation_id = ? and uuid = ? LIMIT 1", 2);
        // Slot 1 is the conversation id and slot 2 the uuid, matching the order of the
        // placeholders in the SQL.
        query.bindString(1, conversationId);
        query.bindString(2, uuid);
        this.__db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread and returns a cursor positioned before the first
        // row.
        Cursor cursor = this.__db.query(query);
        try {
            // Indexes are looked up by name once, before any row is read; a renamed or missing
            // column throws IllegalArgumentException here instead of yielding a wrong value later.
            int column_from = CursorUtil.getColumnIndexOrThrow(cursor, "from");
            int column_to = CursorUtil.getColumnIndexOrThrow(cursor, "to");
            int column_content = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int column_url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int column_content_type = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
            int column_conversation_id = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_id");
            int column_duration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int column_uuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int column_message_index = CursorUtil.getColumnIndexOrThrow(cursor, "message_index");
            int column_direction = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
            int column_userId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int column_status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int column_reason = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
            int column_provider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            int column_create_timestamp = CursorUtil.getColumnIndexOrThrow(cursor, "create_timestamp");
            int column_errorCode = CursorUtil.getColumnIndexOrThrow(cursor, "errorCode");
            int column_errorMsg = CursorUtil.getColumnIndexOrThrow(cursor, "errorMsg");
            int column_suggestionMsg = CursorUtil.getColumnIndexOrThrow(cursor, "suggestionMsg");
            int column_suggestionSrc = CursorUtil.getColumnIndexOrThrow(cursor, "suggestionSrc");
            int column_removed = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
            int column_pushed = CursorUtil.getColumnIndexOrThrow(cursor, "pushed");
            int column_targetId = CursorUtil.getColumnIndexOrThrow(cursor, "targetId");
            // The hide column supplies the isHiddenTxt constructor argument.
            int column_isHiddenTxt = CursorUtil.getColumnIndexOrThrow(cursor, "hide");
            int column_localImagePath = CursorUtil.getColumnIndexOrThrow(cursor, "localImagePath");
            int column_isRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            // Stays null when no row matches, which is what callers receive for an unknown
            // conversation or uuid.
            MessageBean result = null;
            // moveToFirst returns false on an empty cursor, so the mapping runs at most once.
            if (cursor.moveToFirst()) {
                String from = cursor.getString(column_from);
                String to = cursor.getString(column_to);
                // Only the columns read through isNull can yield a null String; from, to,
                // content_type, conversation_id and uuid are read with getString directly.
                String content = cursor.isNull(column_content) ? null : cursor.getString(column_content);
                String url = cursor.isNull(column_url) ? null : cursor.getString(column_url);
                String content_type = cursor.getString(column_content_type);
                String conversation_id = cursor.getString(column_conversation_id);
                // Numeric columns are read as long or int without a null check.
                long duration = cursor.getLong(column_duration);
                String uuidStr = cursor.getString(column_uuid);
                long message_index = cursor.getLong(column_message_index);
                String direction = cursor.isNull(column_direction) ? null : cursor.getString(column_direction);
                String user_id = cursor.isNull(column_userId) ? null : cursor.getString(column_userId);
                String status = cursor.isNull(column_status) ? null : cursor.getString(column_status);
                String reason = cursor.isNull(column_reason) ? null : cursor.getString(column_reason);
                String provider = cursor.isNull(column_provider) ? null : cursor.getString(column_provider);
                long create_timestamp = cursor.getLong(column_create_timestamp);
                int errorCode = cursor.getInt(column_errorCode);
                String errorMsg = cursor.isNull(column_errorMsg) ? null : cursor.getString(column_errorMsg);
                String suggestionMsg = cursor.isNull(column_suggestionMsg) ? null : cursor.getString(column_suggestionMsg);
                String suggestionSrc = cursor.isNull(column_suggestionSrc) ? null : cursor.getString(column_suggestionSrc);
                // Booleans are stored as integers, and any nonzero value counts as true: 1 or 2
                // give true, 0 gives false.
                boolean removed = cursor.getInt(column_removed) != 0;
                boolean pushed = cursor.getInt(column_pushed) != 0;
                long targetId = cursor.getLong(column_targetId);
                boolean isHiddenTxt = cursor.getInt(column_isHiddenTxt) != 0;
                String localImagePath = cursor.isNull(column_localImagePath) ? null : cursor.getString(column_localImagePath);
                boolean isRead = cursor.getInt(column_isRead) != 0;
                // Arguments are positional, so their order must match the MessageBean constructor;
                // swapping two String arguments would still compile and silently mix up fields.
                result = new MessageBean(from, to, content, url, content_type, conversation_id,
                        duration, uuidStr, message_index, direction, user_id, status, reason, provider,
                        create_timestamp, errorCode, errorMsg, suggestionMsg, suggestionSrc,
                        removed, pushed, targetId, isHiddenTxt, localImagePath, isRead);
            }
            return result;
        } finally {
            // Closing the cursor before returning the query to the pool; both steps also run when
            // mapping throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final MessageBean getMessageByUuid(String uuid) {
        // The single argument is bound to conversation_id, and the newest row by message_index in
        // that conversation comes back: stored indexes 4, 9 and 7 yield the row with 9. Rows that
        // tie on message_index come back in an order SQLite does not fix.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MessageV2 WHERE conversation_id = ? ORDER BY message_index DESC LIMIT 1", 1);
        query.bindString(1, uuid);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query);
        try {
            // Same column lookup and row mapping as getMessage; a change to the MessageV2 columns
            // must be made in all three readers.
            int column_from = CursorUtil.getColumnIndexOrThrow(cursor, "from");
            int column_to = CursorUtil.getColumnIndexOrThrow(cursor, "to");
            int column_content = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int column_url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int column_content_type = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
            int column_conversation_id = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_id");
            int column_duration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int column_uuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int column_message_index = CursorUtil.getColumnIndexOrThrow(cursor, "message_index");
            int column_direction = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
            int column_userId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int column_status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int column_reason = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
            int column_provider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            int column_create_timestamp = CursorUtil.getColumnIndexOrThrow(cursor, "create_timestamp");
            int column_errorCode = CursorUtil.getColumnIndexOrThrow(cursor, "errorCode");
            int column_errorMsg = CursorUtil.getColumnIndexOrThrow(cursor, "errorMsg");
            int column_suggestionMsg = CursorUtil.getColumnIndexOrThrow(cursor, "suggestionMsg");
            int column_suggestionSrc = CursorUtil.getColumnIndexOrThrow(cursor, "suggestionSrc");
            int column_removed = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
            int column_pushed = CursorUtil.getColumnIndexOrThrow(cursor, "pushed");
            int column_targetId = CursorUtil.getColumnIndexOrThrow(cursor, "targetId");
            int column_isHiddenTxt = CursorUtil.getColumnIndexOrThrow(cursor, "hide");
            int column_localImagePath = CursorUtil.getColumnIndexOrThrow(cursor, "localImagePath");
            int column_isRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            // Null when the conversation has no rows.
            MessageBean result = null;
            if (cursor.moveToFirst()) {
                String from = cursor.getString(column_from);
                String to = cursor.getString(column_to);
                String content = cursor.isNull(column_content) ? null : cursor.getString(column_content);
                String url = cursor.isNull(column_url) ? null : cursor.getString(column_url);
                String content_type = cursor.getString(column_content_type);
                String conversation_id = cursor.getString(column_conversation_id);
                long duration = cursor.getLong(column_duration);
                String uuidStr = cursor.getString(column_uuid);
                long message_index = cursor.getLong(column_message_index);
                String direction = cursor.isNull(column_direction) ? null : cursor.getString(column_direction);
                String user_id = cursor.isNull(column_userId) ? null : cursor.getString(column_userId);
                String status = cursor.isNull(column_status) ? null : cursor.getString(column_status);
                String reason = cursor.isNull(column_reason) ? null : cursor.getString(column_reason);
                String provider = cursor.isNull(column_provider) ? null : cursor.getString(column_provider);
                long create_timestamp = cursor.getLong(column_create_timestamp);
                int errorCode = cursor.getInt(column_errorCode);
                String errorMsg = cursor.isNull(column_errorMsg) ? null : cursor.getString(column_errorMsg);
                String suggestionMsg = cursor.isNull(column_suggestionMsg) ? null : cursor.getString(column_suggestionMsg);
                String suggestionSrc = cursor.isNull(column_suggestionSrc) ? null : cursor.getString(column_suggestionSrc);
                boolean removed = cursor.getInt(column_removed) != 0;
                boolean pushed = cursor.getInt(column_pushed) != 0;
                long targetId = cursor.getLong(column_targetId);
                boolean isHiddenTxt = cursor.getInt(column_isHiddenTxt) != 0;
                String localImagePath = cursor.isNull(column_localImagePath) ? null : cursor.getString(column_localImagePath);
                boolean isRead = cursor.getInt(column_isRead) != 0;
                result = new MessageBean(from, to, content, url, content_type, conversation_id,
                        duration, uuidStr, message_index, direction, user_id, status, reason, provider,
                        create_timestamp, errorCode, errorMsg, suggestionMsg, suggestionSrc,
                        removed, pushed, targetId, isHiddenTxt, localImagePath, isRead);
            }
            return result;
        } finally {
            // Released in the same order as in getMessage, also on exceptions.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ArrayList getMessages(String conversationId) {
        // Rows come back in ascending create_timestamp order: stored values 30, 10 and 20 return
        // as 10, 20, 30; equal timestamps have no defined relative order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MessageV2 WHERE conversation_id = ? ORDER BY create_timestamp ASC", 1);
        query.bindString(1, conversationId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query);
        try {
            // Same column set as the single-row readers, resolved once for the whole loop rather
            // than per row.
            int column_from = CursorUtil.getColumnIndexOrThrow(cursor, "from");
            int column_to = CursorUtil.getColumnIndexOrThrow(cursor, "to");
            int column_content = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int column_url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int column_content_type = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
            int column_conversation_id = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_id");
            int column_duration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int column_uuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int column_message_index = CursorUtil.getColumnIndexOrThrow(cursor, "message_index");
            int column_direction = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
            int column_userId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int column_status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int column_reason = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
            int column_provider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            int column_create_timestamp = CursorUtil.getColumnIndexOrThrow(cursor, "create_timestamp");
            int column_errorCode = CursorUtil.getColumnIndexOrThrow(cursor, "errorCode");
            int column_errorMsg = CursorUtil.getColumnIndexOrThrow(cursor, "errorMsg");
            int column_suggestionMsg = CursorUtil.getColumnIndexOrThrow(cursor, "suggestionMsg");
            int column_suggestionSrc = CursorUtil.getColumnIndexOrThrow(cursor, "suggestionSrc");
            int column_removed = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
            int column_pushed = CursorUtil.getColumnIndexOrThrow(cursor, "pushed");
            int column_targetId = CursorUtil.getColumnIndexOrThrow(cursor, "targetId");
            int column_isHiddenTxt = CursorUtil.getColumnIndexOrThrow(cursor, "hide");
            int column_localImagePath = CursorUtil.getColumnIndexOrThrow(cursor, "localImagePath");
            int column_isRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            // Presized to the cursor's row count; a conversation with no rows yields an empty
            // list, not null.
            ArrayList list = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop ends after the last row.
            while (cursor.moveToNext()) {
                String from = cursor.getString(column_from);
                String to = cursor.getString(column_to);
                String content = cursor.isNull(column_content) ? null : cursor.getString(column_content);
                String url = cursor.isNull(column_url) ? null : cursor.getString(column_url);
                String content_type = cursor.getString(column_content_type);
                String conversation_id = cursor.getString(column_conversation_id);
                long duration = cursor.getLong(column_duration);
                String uuid = cursor.getString(column_uuid);
                long message_index = cursor.getLong(column_message_index);
                String direction = cursor.isNull(column_direction) ? null : cursor.getString(column_direction);
                String user_id = cursor.isNull(column_userId) ? null : cursor.getString(column_userId);
                String status = cursor.isNull(column_status) ? null : cursor.getString(column_status);
                String reason = cursor.isNull(column_reason) ? null : cursor.getString(column_reason);
                String provider = cursor.isNull(column_provider) ? null : cursor.getString(column_provider);
                long create_timestamp = cursor.getLong(column_create_timestamp);
                int errorCode = cursor.getInt(column_errorCode);
                String errorMsg = cursor.isNull(column_errorMsg) ? null : cursor.getString(column_errorMsg);
                String suggestionMsg = cursor.isNull(column_suggestionMsg) ? null : cursor.getString(column_suggestionMsg);
                String suggestionSrc = cursor.isNull(column_suggestionSrc) ? null : cursor.getString(column_suggestionSrc);
                boolean removed = cursor.getInt(column_removed) != 0;
                boolean pushed = cursor.getInt(column_pushed) != 0;
                long targetId = cursor.getLong(column_targetId);
                boolean isHiddenTxt = cursor.getInt(column_isHiddenTxt) != 0;
                String localImagePath = cursor.isNull(column_localImagePath) ? null : cursor.getString(column_localImagePath);
                boolean isRead = cursor.getInt(column_isRead) != 0;
                // The list is a raw ArrayList whose elements are all MessageBean objects built
                // here, so callers cast them on the way out.
                list.add(new MessageBean(from, to, content, url, content_type, conversation_id,
                        duration, uuid, message_index, direction, user_id, status, reason, provider,
                        create_timestamp, errorCode, errorMsg, suggestionMsg, suggestionSrc,
                        removed, pushed, targetId, isHiddenTxt, localImagePath, isRead));
            }
            // The finally block closes the cursor after the list is built, so the returned list
            // holds no reference to it.
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void deleteMessages(MessageBean... messages) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each message is handed to the delete adapter inside this one transaction; a message
            // with no stored row is skipped without error.
            this.__insertionAdapterOfMessageBean_2.handleMultiple(messages);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void deleteConversation(String conversationId) {
        this.__db.assertNotSuspendingTransaction();
        // Room hands out the cached compiled statement when it is free and compiles a new one when
        // another call holds it, so concurrent calls do not share bindings.
        SupportSQLiteStatement stmt = this.__preparedStmtOfHideConversation.acquire();
        // Placeholder 1 receives the constant 1 and placeholder 2 the conversation id; the SQL
        // itself comes from HideConversationQuery.
        stmt.bindLong(1, 1);
        stmt.bindString(2, conversationId);
        // The outer try makes sure the statement is released even if beginning or ending the
        // transaction throws.
        try {
            this.__db.beginTransaction();
            try {
                // The affected-row count is ignored, so an id that matches nothing completes
                // normally.
                stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Returning the statement lets the next call reuse the compiled SQL instead of
            // preparing it again.
            this.__preparedStmtOfHideConversation.release(stmt);
        }
    }

    @Override
    public final void hideConversation(String conversationId) {
        this.__db.assertNotSuspendingTransaction();
        // Acquires the statement built from DeleteByConversationQuery, under the same acquire and
        // release rules as deleteConversation.
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteByConversation.acquire();
        // The conversation id is its only binding.
        stmt.bindString(1, conversationId);
        try {
            this.__db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Released in the outer finally so an exception inside the transaction still frees the
            // statement for reuse.
            this.__preparedStmtOfDeleteByConversation.release(stmt);
        }
    }
}
