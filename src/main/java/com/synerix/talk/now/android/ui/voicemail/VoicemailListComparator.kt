/*
 * Orders voicemails by createMs ascending; a null createMs counts as 0 and sorts before positive
 * times.
 */
package com.synerix.talk.now.android.ui.voicemail

import app.bean.VoicemailBean
import java.util.Comparator

class VoicemailListComparator<T> : Comparator<VoicemailBean> {
    override fun compare(o1: VoicemailBean, o2: VoicemailBean): Int {
        val s1 = o1.createMs ?: 0L
        val s2 = o2.createMs ?: 0L
        return compareValues(s1, s2)
    }
}
