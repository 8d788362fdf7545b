/*
 * Room insertion adapter for Voicemail rows. createQuery gives an insert-or-replace over all
 * fourteen columns, and bind copies one bean into the placeholders in that column order. Nullable
 * Long and String fields become SQL NULL when null, the two flags become 1 or 0, and serverIndex
 * is stored as an integer.
 */
package app.storage.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.VoicemailBean;

public final class VoicemailInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // OR REPLACE means a bean whose id already has a row replaces that row. Unlike the
        // CallHistory insert there is no nullif, so the id is always taken from the bean.
        return "INSERT OR REPLACE INTO `Voicemail` (`id`,`targetId`,`provider`,`number`,`from`,`recordUrl`,`localPath`,`createMs`,`expiredMs`,`durationMs`,`isRead`,`serverIndex`,`hide`,`convertedText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        VoicemailBean voicemailBean = (VoicemailBean) obj;
        // id is bound as text without a null check, as are number and from below.
        supportSQLiteStatement.bindString(1, voicemailBean.getId());
        Long l = voicemailBean.targetId;
        if (l == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            // The Long is unboxed only after the null check; for example, a targetId of 7 is
            // stored as the integer 7.
            supportSQLiteStatement.bindLong(2, l);
        }
        String str = voicemailBean.provider;
        if (str == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str);
        }
        // number and from have no null branch, unlike the optional fields around them.
        supportSQLiteStatement.bindString(4, voicemailBean.getNumber());
        supportSQLiteStatement.bindString(5, voicemailBean.getFrom());
        String str2 = voicemailBean.recordUrl;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, str2);
        }
        String str3 = voicemailBean.localPath;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, str3);
        }
        Long l2 = voicemailBean.createMs;
        if (l2 == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindLong(8, l2);
        }
        Long l3 = voicemailBean.expiredMs;
        if (l3 == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindLong(9, l3);
        }
        Long l4 = voicemailBean.durationMs;
        if (l4 == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindLong(10, l4);
        }
        // isRead and hide are stored as 1 for true and 0 for false.
        supportSQLiteStatement.bindLong(11, voicemailBean.isRead() ? 1L : 0L);
        supportSQLiteStatement.bindLong(12, voicemailBean.getServerIndex());
        supportSQLiteStatement.bindLong(13, voicemailBean.getHide() ? 1L : 0L);
        String str4 = voicemailBean.convertedText;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, str4);
        }
    }

    public VoicemailInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
