package app.server.api;

import android.os.Build;

import appinfo.AppVersion;
import kotlin.jvm.functions.Function0;

// Builds the client identification string from the app version and the Android SDK level.
public final class UserAgentProvider implements Function0<String> {
    @Override
    public final String invoke() {
        // These are read on every invoke rather than cached, so later strings reflect the current
        // version fields.
        String versionName = AppVersion.versionName;
        int versionCode = AppVersion.versionCode;
        int sdkInt = Build.VERSION.SDK_INT;
        return "TalkNow/" + versionName + " (com.talknow.free.text.me.now.second.phone.number.burner.app; build:"
                + versionCode + "; Android " + sdkInt + ") Alamofire/5.9.1";
    }
}
