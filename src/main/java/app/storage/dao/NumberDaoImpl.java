package app.storage.dao;

import android.database.Cursor;

import com.synerix.android.features.storage.AppDatabase_Impl;

import K0.s_2;
import M0.a_2;
import O0.f_2;
import app.bean.PhoneNumberBean;

import java.util.ArrayList;

/**
 * Reads and writes the Number table. Each update and delete borrows a shared statement with a(),
 * binds it, and runs it between c() and k(). It then returns the statement with d() in the outer
 * finally, so d() runs even when execution throws.
 */
public final class NumberDaoImpl implements NumberDao {
    public final AppDatabase_Impl __db;
    public final NumberInsertAdapter __insertionAdapterOfPhoneNumberBean;
    public final DeleteAddrJobBody __preparedStmtOfDeleteNumber;
    public final NumberTag1UpdateQuery __preparedStmtOfUpdateTag1;
    public final NumberExpiredUpdateQuery __preparedStmtOfUpdateExpiredTimestamp;

    public NumberDaoImpl(AppDatabase_Impl database) {
        this.__db = database;
        this.__insertionAdapterOfPhoneNumberBean = new NumberInsertAdapter(database);
        // Every shared query gets kind 0. For the two update classes, 0 selects the Number
        // statement rather than the workspec one.
        this.__preparedStmtOfDeleteNumber = new DeleteAddrJobBody(database, 0);
        this.__preparedStmtOfUpdateTag1 = new NumberTag1UpdateQuery(database, 0);
        this.__preparedStmtOfUpdateExpiredTimestamp = new NumberExpiredUpdateQuery(database, 0);
    }

    @Override
    public final void insertNumbers(PhoneNumberBean... info) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfPhoneNumberBean.g(info);
            this.__db.p();
        } finally {
            this.__db.k();
        }
    }

    @Override
    public final void updateExpiredTimestamp(long timestamp, String number) {
        this.__db.b();
        f_2 stmt = this.__preparedStmtOfUpdateExpiredTimestamp.a();
        stmt.I(1, timestamp);
        stmt.n(2, number);
        try {
            this.__db.c();
            try {
                stmt.r();
                this.__db.p();
            } finally {
                this.__db.k();
            }
        } finally {
            this.__preparedStmtOfUpdateExpiredTimestamp.d(stmt);
        }
    }

    @Override
    public final void deleteNumber(String number) {
        this.__db.b();
        f_2 stmt = this.__preparedStmtOfDeleteNumber.a();
        stmt.n(1, number);
        try {
            this.__db.c();
            try {
                stmt.r();
                this.__db.p();
            } finally {
                this.__db.k();
            }
        } finally {
            this.__preparedStmtOfDeleteNumber.d(stmt);
        }
    }

    @Override
    public final ArrayList getNumbersByUserId(String number) {
        s_2 query = s_2.f(1, "SELECT * FROM Number WHERE userId = ?");
        if (number == null) {
            query.i0(1);
        } else {
            query.n(1, number);
        }
        this.__db.b();
        Cursor cursor = this.__db.n(query);
        try {
            int column_number = a_2.a(cursor, "number");
            int column_country = a_2.a(cursor, "country");
            int column_tag1 = a_2.a(cursor, "tag1");
            int column_tag2 = a_2.a(cursor, "tag2");
            int column_remote_provider = a_2.a(cursor, "remote_provider");
            int column_provider = a_2.a(cursor, "provider");
            int column_transaction_id = a_2.a(cursor, "transaction_id");
            int column_accumulated_calls = a_2.a(cursor, "accumulated_calls");
            int column_accumulated_messages = a_2.a(cursor, "accumulated_messages");
            int column_expired_timestamp = a_2.a(cursor, "expired_timestamp");
            int column_blocked = a_2.a(cursor, "blocked");
            int column_inTrials = a_2.a(cursor, "inTrials");
            int column_product_id = a_2.a(cursor, "product_id");
            int column_messaged = a_2.a(cursor, "messaged");
            int column_isHiddenTxt = a_2.a(cursor, "hide");
            int column_userId = a_2.a(cursor, "userId");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only transaction_id, product_id and userId are null-checked. The other text
                // columns are read directly.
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
                // Booleans are stored as integers, and any nonzero value is true. messaged stays
                // an int.
                boolean blocked = cursor.getInt(column_blocked) != 0;
                boolean inTrials = cursor.getInt(column_inTrials) != 0;
                String product_id = cursor.isNull(column_product_id) ? null : cursor.getString(column_product_id);
                int messaged = cursor.getInt(column_messaged);
                boolean isHiddenTxt = cursor.getInt(column_isHiddenTxt) != 0;
                String user_id = cursor.isNull(column_userId) ? null : cursor.getString(column_userId);
                list.add(new PhoneNumberBean(number_value, country, tag1, tag2, remote_provider, provider,
                        transaction_id, accumulated_calls, accumulated_messages, expired_timestamp,
                        blocked, inTrials, product_id, messaged, isHiddenTxt, user_id));
            }
            return list;
        } finally {
            cursor.close();
            query.i();
        }
    }

    @Override
    public final void updateTag1(String number, String tag1) {
        this.__db.b();
        f_2 stmt = this.__preparedStmtOfUpdateTag1.a();
        stmt.n(1, tag1);
        stmt.n(2, number);
        try {
            this.__db.c();
            try {
                stmt.r();
                this.__db.p();
            } finally {
                this.__db.k();
            }
        } finally {
            this.__preparedStmtOfUpdateTag1.d(stmt);
        }
    }
}
