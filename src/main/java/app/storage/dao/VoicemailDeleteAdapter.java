package app.storage.dao;

import app.bean.VoicemailBean;

/**
 * Deletes one Voicemail row per bean, matched only by the id in the single slot.
 */
public final class VoicemailDeleteAdapter extends K0.i_2 {
    @Override
    public final String c() {
        return "DELETE FROM `Voicemail` WHERE `id` = ?";
    }

    @Override
    public final void e(O0.f_2 supportSQLiteStatement, Object obj) {
        supportSQLiteStatement.n(1, ((VoicemailBean) obj).id);
    }

    public VoicemailDeleteAdapter(K0.p_2 roomDatabase) {
        super(roomDatabase);
    }
}
