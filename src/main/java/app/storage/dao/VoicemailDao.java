/*
 * Voicemail storage operations: insert beans in a batch and return their ids, read all rows, and
 * update beans in a batch.
 */
package app.storage.dao;

import app.bean.VoicemailBean;

import java.util.ArrayList;

public interface VoicemailDao {
    Long[] insert(VoicemailBean... voicemailBeanArr);

    ArrayList<VoicemailBean> getAll();

    void update(VoicemailBean... voicemailBeanArr);
}
