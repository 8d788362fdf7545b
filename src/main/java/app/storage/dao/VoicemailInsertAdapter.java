package app.storage.dao;

import app.bean.VoicemailBean;

/**
 * Binds a VoicemailBean into the 14-slot INSERT below, in column order.
 */
public final class VoicemailInsertAdapter extends K0.j_2 {
    @Override
    public final String c() {
        // With OR REPLACE, a row that conflicts on a uniqueness constraint is deleted before the
        // new row is inserted.
        return "INSERT OR REPLACE INTO `Voicemail` (`id`,`targetId`,`provider`,`number`,`from`,`recordUrl`,`localPath`,`createMs`,`expiredMs`,`durationMs`,`isRead`,`serverIndex`,`hide`,`convertedText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(O0.f_2 supportSQLiteStatement, Object obj) {
        VoicemailBean voicemailBean = (VoicemailBean) obj;
        // id, number and from are bound without null checks. Every other object field binds NULL
        // when it is null.
        supportSQLiteStatement.n(1, voicemailBean.id);
        Long l = voicemailBean.targetId;
        if (l == null) {
            supportSQLiteStatement.i0(2);
        } else {
            supportSQLiteStatement.I(2, l);
        }
        String str = voicemailBean.provider;
        if (str == null) {
            supportSQLiteStatement.i0(3);
        } else {
            supportSQLiteStatement.n(3, str);
        }
        supportSQLiteStatement.n(4, voicemailBean.number);
        supportSQLiteStatement.n(5, voicemailBean.from);
        String str2 = voicemailBean.recordUrl;
        if (str2 == null) {
            supportSQLiteStatement.i0(6);
        } else {
            supportSQLiteStatement.n(6, str2);
        }
        String str3 = voicemailBean.localPath;
        if (str3 == null) {
            supportSQLiteStatement.i0(7);
        } else {
            supportSQLiteStatement.n(7, str3);
        }
        Long l2 = voicemailBean.createMs;
        if (l2 == null) {
            supportSQLiteStatement.i0(8);
        } else {
            supportSQLiteStatement.I(8, l2);
        }
        Long l3 = voicemailBean.expiredMs;
        if (l3 == null) {
            supportSQLiteStatement.i0(9);
        } else {
            supportSQLiteStatement.I(9, l3);
        }
        Long l4 = voicemailBean.durationMs;
        if (l4 == null) {
            supportSQLiteStatement.i0(10);
        } else {
            supportSQLiteStatement.I(10, l4);
        }
        // Booleans are stored as 1 or 0, so a false hide stores 0. serverIndex is bound as a long.
        supportSQLiteStatement.I(11, voicemailBean.isRead ? 1L : 0L);
        supportSQLiteStatement.I(12, voicemailBean.serverIndex);
        supportSQLiteStatement.I(13, voicemailBean.hide ? 1L : 0L);
        String str4 = voicemailBean.convertedText;
        if (str4 == null) {
            supportSQLiteStatement.i0(14);
        } else {
            supportSQLiteStatement.n(14, str4);
        }
    }

    public VoicemailInsertAdapter(K0.p_2 roomDatabase) {
        super(roomDatabase);
    }
}
