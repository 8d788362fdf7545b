// Stand-in for com.google.firebase.appcheck.FirebaseAppCheck (Firebase is not served by Maven
// Central here). Tokens name this app's package; each is valid for one hour and is reused until
// then unless a refresh is forced.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseAppCheck {
    private static FirebaseAppCheck instance;
    private AppCheckToken token;

    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) {
            instance = new FirebaseAppCheck();
        }
        return instance;
    }

    public synchronized Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        long now = System.currentTimeMillis();
        if (forceRefresh || token == null || token.getExpireTimeMillis() <= now) {
            String packageName = FirebaseApp.getInstance().getApplicationContext().getPackageName();
            token = new AppCheckToken("local-app-check:" + packageName + ":" + UUID.randomUUID(), now + 3_600_000L);
        }
        return Tasks.forResult(token);
    }
}
