/*
 * Implements NumberDao against the Number table: insertNumbers goes through an insertion adapter,
 * the three single-row writes each run a shared prepared statement inside a transaction, and
 * getNumbersByUserId maps rows into PhoneNumberBean by hand. Each write commits only after its
 * adapter or statement returns and ends the transaction in a finally block, so an exception rolls
 * it back. Shared statements are bound before the transaction opens and released in an outer
 * finally so they can be reused by the next call.
 */
package app.storage.dao;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.synerix.android.features.storage.AppDatabase_Impl;

import app.bean.PhoneNumberBean;

import java.util.ArrayList;

public final class NumberDaoImpl implements NumberDao {
    /**
     * Database whose connection and transactions every method here uses.
     */
    public final AppDatabase_Impl __db;
    public final NumberInsertAdapter __insertionAdapterOfPhoneNumberBean;
    /**
     * Shared statement run by deleteNumber, created with 0 as its second argument.
     */
    public final DeleteAddrJobBody __preparedStmtOfDeleteNumber;
    /**
     * Created with kind 0, so it prepares the Number tag1 update rather than the workspec one.
     */
    public final NumberTag1UpdateQuery __preparedStmtOfUpdateTag1;
    /**
     * Created with kind 0, so it prepares the Number expired_timestamp update.
     */
    public final NumberExpiredUpdateQuery __preparedStmtOfUpdateExpiredTimestamp;

    public NumberDaoImpl(AppDatabase_Impl database) {
        this.__db = database;
        this.__insertionAdapterOfPhoneNumberBean = new NumberInsertAdapter(database);
        this.__preparedStmtOfDeleteNumber = new DeleteAddrJobBody(database, 0);
        this.__preparedStmtOfUpdateTag1 = new NumberTag1UpdateQuery(database, 0);
        this.__preparedStmtOfUpdateExpiredTimestamp = new NumberExpiredUpdateQuery(database, 0);
    }

    @Override
    public final void insertNumbers(PhoneNumberBean... info) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Every bean is written in one transaction through INSERT OR REPLACE, so a bean whose
            // key matches a stored row replaces that row, and one failure undoes the whole batch.
            this.__insertionAdapterOfPhoneNumberBean.insert(info);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void updateExpiredTimestamp(long timestamp, String number) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfUpdateExpiredTimestamp.acquire();
        // Bindings follow the SQL, not the parameter list: the timestamp fills the SET placeholder
        // first, then the number fills the WHERE placeholder.
        stmt.bindLong(1, timestamp);
        stmt.bindString(2, number);
        try {
            this.__db.beginTransaction();
            try {
                // A number with no stored row changes zero rows and raises no error.
                stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateExpiredTimestamp.release(stmt);
        }
    }

    @Override
    public final void deleteNumber(String number) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteNumber.acquire();
        // The argument fills the statement's single placeholder.
        stmt.bindString(1, number);
        try {
            this.__db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Released even if the transaction throws, so the cached statement stays usable.
            this.__preparedStmtOfDeleteNumber.release(stmt);
        }
    }

    @Override
    public final ArrayList getNumbersByUserId(String number) {
        // Although the parameter is called number, it is matched against the userId column.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Number WHERE userId = ?", 1);
        // A null argument is bound as SQL NULL, and userId = NULL is never true in SQL, so a null
        // id returns an empty list.
        if (number == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, number);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query);
        try {
            // Column indexes are resolved once by name; a missing column throws
            // IllegalArgumentException before any row is read.
            int column_number = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int column_country = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            int column_tag1 = CursorUtil.getColumnIndexOrThrow(cursor, "tag1");
            int column_tag2 = CursorUtil.getColumnIndexOrThrow(cursor, "tag2");
            int column_remote_provider = CursorUtil.getColumnIndexOrThrow(cursor, "remote_provider");
            int column_provider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            int column_transaction_id = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_id");
            int column_accumulated_calls = CursorUtil.getColumnIndexOrThrow(cursor, "accumulated_calls");
            int column_accumulated_messages = CursorUtil.getColumnIndexOrThrow(cursor, "accumulated_messages");
            int column_expired_timestamp = CursorUtil.getColumnIndexOrThrow(cursor, "expired_timestamp");
            int column_blocked = CursorUtil.getColumnIndexOrThrow(cursor, "blocked");
            int column_inTrials = CursorUtil.getColumnIndexOrThrow(cursor, "inTrials");
            int column_product_id = CursorUtil.getColumnIndexOrThrow(cursor, "product_id");
            int column_messaged = CursorUtil.getColumnIndexOrThrow(cursor, "messaged");
            // The hide column supplies the isHiddenTxt constructor argument.
            int column_isHiddenTxt = CursorUtil.getColumnIndexOrThrow(cursor, "hide");
            int column_userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            // Presized to the row count; no matching rows give an empty list rather than null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only transaction_id, product_id and userId are read through isNull; the other
                // text columns use getString directly.
                String number_value = cursor.getString(column_number);
                String country = cursor.getString(column_country);
                String tag1 = cursor.getString(column_tag1);
                String tag2 = cursor.getString(column_tag2);
                String remote_provider = cursor.getString(column_remote_provider);
                String provider = cursor.getString(column_provider);
                String transaction_id = cursor.isNull(column_transaction_id) ? null : cursor.getString(column_transaction_id);
                int accumulated_calls = cursor.getInt(column_accumulated_calls);
                int accumulated_messages = cursor.getInt(column_accumulated_messages);
                long expired_timestamp = cursor.getLong(column_expired_timestamp);
                // Integer flags become booleans, with any nonzero value reading as true; messaged
                // stays an int.
                boolean blocked = cursor.getInt(column_blocked) != 0;
                boolean inTrials = cursor.getInt(column_inTrials) != 0;
                String product_id = cursor.isNull(column_product_id) ? null : cursor.getString(column_product_id);
                int messaged = cursor.getInt(column_messaged);
                boolean isHiddenTxt = cursor.getInt(column_isHiddenTxt) != 0;
                String user_id = cursor.isNull(column_userId) ? null : cursor.getString(column_userId);
                // Arguments are positional and must follow the PhoneNumberBean constructor order.
                list.add(new PhoneNumberBean(number_value, country, tag1, tag2, remote_provider, provider,
                        transaction_id, accumulated_calls, accumulated_messages, expired_timestamp,
                        blocked, inTrials, product_id, messaged, isHiddenTxt, user_id));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void updateTag1(String number, String tag1) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfUpdateTag1.acquire();
        // tag1 fills placeholder 1 in SET and number fills placeholder 2 in WHERE, the reverse of
        // the parameter order.
        stmt.bindString(1, tag1);
        stmt.bindString(2, number);
        try {
            this.__db.beginTransaction();
            try {
                // An unknown number updates nothing and does not throw.
                stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateTag1.release(stmt);
        }
    }
}
