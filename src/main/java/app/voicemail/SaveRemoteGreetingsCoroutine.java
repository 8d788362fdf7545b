/*
 * Saves a batch of remote greetings to the greeting table, then downloads audio for each listed
 * greeting that has a URL but no local path. The array is inserted first in one call. The list is
 * then walked bean by bean, using the shared key set from VoicemailSettingAgent.voicemailDirectory
 * to skip ids already downloading and the lazy audio directory as the target folder. A successful
 * download stores the file's absolute path on the bean and updates its row. Database failures are
 * logged and do not stop the loop.
 */
package app.voicemail;

import app.bean.GreetingBean;
import com.synerix.android.features.storage.AppDatabase;
import app.logging.Logger2;
import app.server.api.FileDownloader;
import app.storage.dao.GreetingDao;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

@DebugMetadata(
    c = "com.synerix.android.features.voicemail.VoicemailSettingAgent$syncRemoteGreetingList$3",
    f = "VoicemailSettingAgent.kt",
    l = {},
    m = "invokeSuspend"
)
public final class SaveRemoteGreetingsCoroutine extends SuspendLambda implements Function2 {

	// Rows inserted up front; these are separate from the greetings list, which drives the
	// downloads.
	public final GreetingBean[] greetingArray;

	// Greeting beans checked for downloads; beans that finish downloading get their path field
	// changed in place.
	public final ArrayList greetings;	

	public SaveRemoteGreetingsCoroutine(GreetingBean[] greetingBeans, ArrayList list, Continuation completion) {
		super(2, completion);
		greetingArray = greetingBeans;
		greetings = list;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		ArrayList greetings = this.greetings;
		return (Continuation<Unit>) (Continuation) new SaveRemoteGreetingsCoroutine(
				greetingArray,
				greetings,
				continuation
		);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((SaveRemoteGreetingsCoroutine) (Object) create(p1, ((Continuation) p2))).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons suspended;
		GreetingDao greetingDao;
		suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed resume value is rethrown before both the insert and the downloads.
		ResultKt.throwOnFailure(obj);
		try {
			greetingDao = AppDatabase.getInstance().greetingDao();
			greetingDao.insert(
					Arrays.copyOf(greetingArray, greetingArray.length)
			);
		} catch (Throwable throwable) {
			// An insert failure is only logged, and the download loop still runs afterwards.
			Logger2.forest.d(throwable, "saveRemoteGreetingList error");
		}

		Lazy audioDirectory = VoicemailSettingAgent.audioDirectory;
		File file;

		for (GreetingBean greetingBean : (ArrayList<GreetingBean>) greetings) {
			String url = greetingBean.url;

			// A path that is null, empty or whitespace only counts as not stored, so such a
			// greeting can still be downloaded.
			if (greetingBean.path != null && !StringsKt.isBlank(greetingBean.path)) {
				// already stored locally, no download
			} else if(url != null && !StringsKt.isBlank(url)){
				Lazy audioDirectoryRef = VoicemailSettingAgent.audioDirectory;

				// This lazy value holds the concurrent key set of ids being downloaded; the set
				// rejects null, so each greeting reaching here needs an id.
				ConcurrentHashMap.KeySetView<Object, Boolean> pendingIds = (ConcurrentHashMap.KeySetView<Object, Boolean>) VoicemailSettingAgent.voicemailDirectory.getValue();

				String id = greetingBean.id;
				// Skips greetings whose download is already running
				boolean idAdded = pendingIds.add(id);
				
				// add returns false when the id is already present; if two syncs reach id "a"
				// together, only the first downloads it.
				if(idAdded){
					File greetingDirectory = (File) VoicemailSettingAgent.audioDirectory.getValue();
					// The audio file is named after the greeting id and placed directly under the
					// greetings directory.
					file = new File(greetingDirectory, id);
					
					// The download runs only if the target resolves inside the directory; an id
					// such as "../x" resolves outside, so no download or update happens.
					boolean downloadedToFile = isInsideDirectory(greetingDirectory, file)
							&& FileDownloader.downloadToFile(file, url);
											
					if (downloadedToFile){
						// The path is set before the row update so the stored row records the
						// local file.
						greetingBean.path = file.getAbsolutePath();
						
						try {
                            AppDatabase.getInstance().greetingDao().update(greetingBean);
                        } catch (Throwable t) {
                            Logger2.forest.d(t, "updateGreetings error");
                        }
					}

					// The id is released whether the download returned true or false, so a later
					// sync can try it again.
					pendingIds.remove(id);

				}
			
			}
			
		}

		return Unit.INSTANCE;
	}

	// Canonical paths are compared with a trailing separator on the base, so /data/greetings2/x
	// does not count as inside /data/greetings, and an IOException counts as outside.
	private static boolean isInsideDirectory(File directory, File file) {
		try {
			String base = directory.getCanonicalPath();
			String path = file.getCanonicalPath();
			return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
}
