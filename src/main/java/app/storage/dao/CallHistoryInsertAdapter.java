/*
 * Room insertion adapter for CallHistory entities. createQuery supplies an insert-or-replace
 * statement, and bind copies one entity's thirteen fields into its placeholders in column order.
 * Null strings become SQL NULL, the custom header map is turned into JSON text through the owning
 * DAO's map converter, and the read flag is stored as 1 or 0. The adapter needs the DAO passed to
 * its constructor because bind reads the converter from it for every row.
 */
package app.storage.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.CallHistoryEntity;
import app.storage.converter.MapConverter;
import com.synerix.android.features.storage.AppDatabase_Impl;

import java.util.Map;

public final class CallHistoryInsertAdapter extends EntityInsertionAdapter {

    /**
     * Owning DAO. bind reads its __mapConverter for every entity, so that field must be set before
     * any insert runs.
     */
    public final CallHistoryDaoImpl dao;

    public CallHistoryInsertAdapter(CallHistoryDaoImpl callHistoryDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = callHistoryDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a row whose id already exists is replaced rather than failing the
        // insert. nullif(?, 0) turns an id of 0 into NULL, so an entity with no id yet gets one
        // from SQLite; any other id, such as 42, is stored as given.
        return "INSERT OR REPLACE INTO `CallHistory` (`id`,`call_id`,`caller_number`,`caller_name`,`callee_number`,`callee_name`,`call_timestamp`,`start_timestamp`,`end_timestamp`,`call_type`,`provider`,`custom_headers`,`is_read`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        CallHistoryEntity callHistoryEntity = (CallHistoryEntity) obj;
        // The raw id is bound here and the SQL's nullif decides whether it is kept.
        supportSQLiteStatement.bindLong(1, callHistoryEntity.id);
        String str = callHistoryEntity.callId;
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        String str2 = callHistoryEntity.callerNumber;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str2);
        }
        String str3 = callHistoryEntity.callerName;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str3);
        }
        String str4 = callHistoryEntity.calleeNumber;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str4);
        }
        String str5 = callHistoryEntity.calleeName;
        if (str5 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, str5);
        }
        supportSQLiteStatement.bindLong(7, callHistoryEntity.callTimestamp);
        supportSQLiteStatement.bindLong(8, callHistoryEntity.startTimestamp);
        supportSQLiteStatement.bindLong(9, callHistoryEntity.endTimestamp);
        String str6 = callHistoryEntity.callType;
        if (str6 == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, str6);
        }
        String str7 = callHistoryEntity.provider;
        if (str7 == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, str7);
        }
        MapConverter mapConverter = this.dao.__mapConverter;
        Map<String, String> map = callHistoryEntity.customHeaders;
        // A null map stays null and ends up as SQL NULL. Otherwise a map such as {X-Line=2} is
        // written as the JSON text {"X-Line":"2"}.
        String json = map == null ? null : mapConverter.gson.toJson(map);
        if (json == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, json);
        }
        // true is stored as 1 and false as 0.
        supportSQLiteStatement.bindLong(13, callHistoryEntity.isRead ? 1L : 0L);
    }
}
