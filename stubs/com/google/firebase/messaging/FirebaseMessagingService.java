// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase is not served by
// Maven Central here). A push arrives as an intent with action
// "com.google.firebase.MESSAGING_EVENT" whose string extras are the message data (what a test or
// a try hands the service); a new token arrives under action "com.google.firebase.NEW_TOKEN"
// with extra "token".
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if ("com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
                RemoteMessage.Builder builder = new RemoteMessage.Builder("local");
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        Object value = extras.get(key);
                        if (value != null) {
                            builder.addData(key, value.toString());
                        }
                    }
                }
                onMessageReceived(builder.build());
            } else if ("com.google.firebase.NEW_TOKEN".equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
