package app.storage.dao;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import app.bean.VerifyNumberBean;
import verify2.ExchangeNumberContinuation;
import com.synerix.android.features.storage.AppDatabase_Impl;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

/**
 * Implements VerifyNumberDao and also acts as the completion listener for an integrity token task.
 * The four Object fields are cast differently for each use.
 */
public final class VerifyNumberDaoImpl implements VerifyNumberDao, OnCompleteListener {

    // onComplete reuses these fields for the integrity token fallback state.
    public Object database;
    public Object insertAdapter;
    public Object updateAdapter;
    public Object deleteStatement;

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        ((q7.c_2) this.database).getClass();
        // A failed task, a null result or an empty token all take the else branch.
        boolean successful = task.isSuccessful();
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.insertAdapter;
        if (successful && task.getResult() != null && !TextUtils.isEmpty(((IntegrityTokenResponse) task.getResult()).token())) {
            String token = ((IntegrityTokenResponse) task.getResult()).token();
            // On success the source completes with the token, with null as the first argument.
            taskCompletionSource.setResult(new q7.U_2(null, token));
        } else {
            StringBuilder sb = new StringBuilder("Play Integrity Token fetch failed, falling back to Recaptcha");
            // A null exception adds nothing, so only the fixed text is logged.
            sb.append(task.getException() == null ? "" : task.getException().getMessage());
            Log.e("c", sb.toString());
            // Here the fields must hold a FirebaseAuth and an androidx.fragment.app.x_2, or the
            // casts throw ClassCastException.
            q7.c_2.a((FirebaseAuth) this.updateAdapter, (androidx.fragment.app.x_2) this.deleteStatement, taskCompletionSource);
        }
    }

    @Override // app.storage.dao.VerifyNumberDao
    public void deleteNumbers(VerifyNumberBean... verifyNumberBeanArr) {
        K0.p_2 roomDatabase = (AppDatabase_Impl) this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            ((VerifyNumberUpdateAdapter) this.updateAdapter).f(verifyNumberBeanArr);
            roomDatabase.p();
        } finally {
            roomDatabase.k();
        }
    }

    @Override // app.storage.dao.VerifyNumberDao
    public ArrayList getAllNumbers() {
        // There are no bound arguments, hence 0. Every row is returned, and an empty table gives
        // an empty list.
        K0.s_2 query = K0.s_2.f(0, "SELECT * FROM VerifyNumber");
        K0.p_2 roomDatabase = (AppDatabase_Impl) this.database;
        roomDatabase.b();
        Cursor cursor = roomDatabase.n(query);
        try {
            // Indexes are found by column name, so the table's column order does not matter.
            int activateIdColumn = M0.a_2.a(cursor, "activateId");
            int numberColumn = M0.a_2.a(cursor, "number");
            int serviceColumn = M0.a_2.a(cursor, "service");
            int countryColumn = M0.a_2.a(cursor, "country");
            int expiredAtColumn = M0.a_2.a(cursor, "expiredAt");
            int activateTimeColumn = M0.a_2.a(cursor, "activateTime");
            int receivedAtColumn = M0.a_2.a(cursor, "receivedAt");
            int verificationColumn = M0.a_2.a(cursor, "verification");
            int smsCodeColumn = M0.a_2.a(cursor, "smsCode");
            int accessStatusColumn = M0.a_2.a(cursor, "accessStatus");
            int isDeletedColumn = M0.a_2.a(cursor, "isDeleted");
            int userIdColumn = M0.a_2.a(cursor, "userId");
            // Capacity equals the row count, so the list never grows while it is filled.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // activateId is read without a null check. Nullable text maps NULL to null, and
                // flags are true for any non-zero value.
                arrayList.add(new VerifyNumberBean(cursor.getString(activateIdColumn), cursor.isNull(numberColumn) ? null : cursor.getString(numberColumn), cursor.isNull(serviceColumn) ? null : cursor.getString(serviceColumn), cursor.isNull(countryColumn) ? null : cursor.getString(countryColumn), cursor.getLong(expiredAtColumn), cursor.getLong(activateTimeColumn), cursor.getLong(receivedAtColumn), cursor.getInt(verificationColumn) != 0, cursor.isNull(smsCodeColumn) ? null : cursor.getString(smsCodeColumn), cursor.isNull(accessStatusColumn) ? null : cursor.getString(accessStatusColumn), cursor.getInt(isDeletedColumn) != 0, cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released on every exit, including a failed read.
            cursor.close();
            query.i();
        }
    }

    @Override // app.storage.dao.VerifyNumberDao
    public VerifyNumberBean getVerifyNumber(String str) {
        // There is one bound argument. LIMIT 1 means at most the first matching row is read.
        K0.s_2 query = K0.s_2.f(1, "SELECT * FROM VerifyNumber WHERE activateId = ? LIMIT 1");
        query.n(1, str);
        K0.p_2 roomDatabase = (AppDatabase_Impl) this.database;
        roomDatabase.b();
        Cursor cursor = roomDatabase.n(query);
        try {
            int activateIdColumn = M0.a_2.a(cursor, "activateId");
            int numberColumn = M0.a_2.a(cursor, "number");
            int serviceColumn = M0.a_2.a(cursor, "service");
            int countryColumn = M0.a_2.a(cursor, "country");
            int expiredAtColumn = M0.a_2.a(cursor, "expiredAt");
            int activateTimeColumn = M0.a_2.a(cursor, "activateTime");
            int receivedAtColumn = M0.a_2.a(cursor, "receivedAt");
            int verificationColumn = M0.a_2.a(cursor, "verification");
            int smsCodeColumn = M0.a_2.a(cursor, "smsCode");
            int accessStatusColumn = M0.a_2.a(cursor, "accessStatus");
            int isDeletedColumn = M0.a_2.a(cursor, "isDeleted");
            int userIdColumn = M0.a_2.a(cursor, "userId");
            VerifyNumberBean verifyNumberBean = null;
            if (cursor.moveToFirst()) {
                verifyNumberBean = new VerifyNumberBean(cursor.getString(activateIdColumn), cursor.isNull(numberColumn) ? null : cursor.getString(numberColumn), cursor.isNull(serviceColumn) ? null : cursor.getString(serviceColumn), cursor.isNull(countryColumn) ? null : cursor.getString(countryColumn), cursor.getLong(expiredAtColumn), cursor.getLong(activateTimeColumn), cursor.getLong(receivedAtColumn), cursor.getInt(verificationColumn) != 0, cursor.isNull(smsCodeColumn) ? null : cursor.getString(smsCodeColumn), cursor.isNull(accessStatusColumn) ? null : cursor.getString(accessStatusColumn), cursor.getInt(isDeletedColumn) != 0, cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn));
            }
            // This is null when no row has this activateId.
            return verifyNumberBean;
        } finally {
            cursor.close();
            query.i();
        }
    }

    @Override // app.storage.dao.VerifyNumberDao
    public Object runInTransaction(String str, ExchangeNumberContinuation exchangeNumberContinuation) {
        // Wraps the delete of the row with this activateId and passes it to K0.e_2.c together with
        // the continuation.
        VerifyNumberDeleteCallable verifyNumberDeleteCallable = new VerifyNumberDeleteCallable(this, str);
        return K0.e_2.c((AppDatabase_Impl) this.database, verifyNumberDeleteCallable, exchangeNumberContinuation);
    }

    @Override // app.storage.dao.VerifyNumberDao
    public Long[] insertNumbers(VerifyNumberBean... verifyNumberBeanArr) {
        K0.p_2 roomDatabase = (AppDatabase_Impl) this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            // The ids are returned only after p() runs. If h() throws, p() is skipped and k()
            // still runs in finally.
            Long[] ids = ((VerifyNumberInsertAdapter) this.insertAdapter).h(verifyNumberBeanArr);
            roomDatabase.p();
            return ids;
        } finally {
            roomDatabase.k();
        }
    }
}
