/*
 * Lazy value factory in which kind picks what invoke builds. Kind 0 returns a greetings directory
 * under the app's files directory, creating it if it is missing. Any other kind returns an
 * "apps.prefs" preference store: MMKV when its initialization succeeds, otherwise the platform
 * SharedPreferences of the same name in private mode.
 */
package app.voicemail;

import android.content.Context;
import android.content.SharedPreferences;

import app.io.PathUtils;
import app.logging.Logger2;
import app.ui.insets.MmkvRecallback;

import com.tencent.mmkv.MMKV;

import java.io.File;

import kotlin.jvm.functions.Function0;
import app.context.AppContextProvider;

public final class StorageProvider implements Function0 {
	public final int kind;

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				File file;
                String absolutePath = AppContextProvider.getContext().getFilesDir().getAbsolutePath();
                // The directory path is the files directory joined with "/greetings", resolved on
                // each invoke.
                file = new File(PathUtils.join(absolutePath, "/greetings"));
                if (!file.exists()) {
                    // The mkdirs result is not checked; the File is returned either way.
                    file.mkdirs();
                }
                return file;
            }
			default: {
				SharedPreferences result;
                try {
                    Context context = AppContextProvider.getContext();
                    MMKV.initialize(context, new MmkvRecallback());
                    // MMKV implements SharedPreferences, so both branches produce the same return
                    // type.
                    result = MMKV.mmkvWithID("apps.prefs");
                } catch (Throwable throwable) {
                    Logger2.forest.d(throwable, "MMKV initialize error");
                    // Any Throwable from initializing or opening MMKV, not only exceptions,
                    // selects this fallback.
                    result = AppContextProvider.getContext().getSharedPreferences("apps.prefs", Context.MODE_PRIVATE);
                }
                return result;
            }
		}
	}

	public StorageProvider(int input) {
		super();
		kind = input;
	}
}
