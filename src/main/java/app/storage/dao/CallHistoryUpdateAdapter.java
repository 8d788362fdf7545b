package app.storage.dao;

import app.bean.CallHistoryEntity;
import app.converter.MapConverter;
import com.synerix.android.features.storage.AppDatabase_Impl;

import java.util.Map;

/**
 * Binds a CallHistoryEntity into the 14-slot UPDATE below. Slots 1 to 13 follow the insert order.
 */
public final class CallHistoryUpdateAdapter extends K0.i_2 {

    public final CallHistoryDaoImpl dao;

    public CallHistoryUpdateAdapter(CallHistoryDaoImpl callHistoryDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = callHistoryDaoImpl;
    }

    @Override
    public final String c() {
        // OR ABORT stops this statement on a constraint conflict. The id is bound as-is with no
        // nullif, so id 0 matches only a row keyed 0.
        return "UPDATE OR ABORT `CallHistory` SET `id` = ?,`call_id` = ?,`caller_number` = ?,`caller_name` = ?,`callee_number` = ?,`callee_name` = ?,`call_timestamp` = ?,`start_timestamp` = ?,`end_timestamp` = ?,`call_type` = ?,`provider` = ?,`custom_headers` = ?,`is_read` = ? WHERE `id` = ?";
    }

    @Override
    public final void e(O0.f_2 supportSQLiteStatement, Object obj) {
        CallHistoryEntity callHistoryEntity = (CallHistoryEntity) obj;
        supportSQLiteStatement.I(1, callHistoryEntity.id);
        String str = callHistoryEntity.callId;
        if (str == null) {
            supportSQLiteStatement.i0(2);
        } else {
            supportSQLiteStatement.n(2, str);
        }
        String str2 = callHistoryEntity.callerNumber;
        if (str2 == null) {
            supportSQLiteStatement.i0(3);
        } else {
            supportSQLiteStatement.n(3, str2);
        }
        String str3 = callHistoryEntity.callerName;
        if (str3 == null) {
            supportSQLiteStatement.i0(4);
        } else {
            supportSQLiteStatement.n(4, str3);
        }
        String str4 = callHistoryEntity.calleeNumber;
        if (str4 == null) {
            supportSQLiteStatement.i0(5);
        } else {
            supportSQLiteStatement.n(5, str4);
        }
        String str5 = callHistoryEntity.calleeName;
        if (str5 == null) {
            supportSQLiteStatement.i0(6);
        } else {
            supportSQLiteStatement.n(6, str5);
        }
        supportSQLiteStatement.I(7, callHistoryEntity.callTimestamp);
        supportSQLiteStatement.I(8, callHistoryEntity.startTimestamp);
        supportSQLiteStatement.I(9, callHistoryEntity.endTimestamp);
        String str6 = callHistoryEntity.callType;
        if (str6 == null) {
            supportSQLiteStatement.i0(10);
        } else {
            supportSQLiteStatement.n(10, str6);
        }
        String str7 = callHistoryEntity.provider;
        if (str7 == null) {
            supportSQLiteStatement.i0(11);
        } else {
            supportSQLiteStatement.n(11, str7);
        }
        // Headers are serialized with the owning DAO's converter. A null map or a null serializer
        // result binds NULL.
        MapConverter mapConverter = this.dao.mapConverter;
        Map<String, String> map = callHistoryEntity.customHeaders;
        String json = map == null ? null : ((O8.i_2) mapConverter.serializer).i(map);
        if (json == null) {
            supportSQLiteStatement.i0(12);
        } else {
            supportSQLiteStatement.n(12, json);
        }
        supportSQLiteStatement.I(13, callHistoryEntity.isRead ? 1L : 0L);
        // This is the WHERE key, the same id as slot 1, so the row keeps its id.
        supportSQLiteStatement.I(14, callHistoryEntity.id);
    }
}
