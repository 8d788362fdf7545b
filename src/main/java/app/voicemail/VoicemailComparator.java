/*
 * Orders voicemails newest first. Passing the second bean's createMs first reverses the order, so
 * createMs 200 sorts before 100.
 */
package app.voicemail;

import app.bean.VoicemailBean;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class VoicemailComparator implements Comparator {
	@Override
	public final int compare(Object obj, Object obj2) {
		return ComparisonsKt.compareValues(((VoicemailBean) obj2).createMs, ((VoicemailBean) obj).createMs);
	}
}
