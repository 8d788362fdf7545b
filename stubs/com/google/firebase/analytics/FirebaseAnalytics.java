// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase is not served by Maven
// Central here). Events go to the log (tag "FirebaseAnalytics"); the instance id is a random id
// made once per install.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final SharedPreferences prefs;

    private FirebaseAnalytics(Context context) {
        prefs = context.getSharedPreferences("firebase_analytics", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Only logs the event, where the real SDK uploads it; the user id and properties below
     * likewise never leave the device.
     */
    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "event " + name + " " + params);
    }

    public void setUserProperty(String name, String value) {
        prefs.edit().putString("user_property_" + name, value).apply();
        Log.d("FirebaseAnalytics", "user property " + name + "=" + value);
    }

    public void setUserId(String id) {
        prefs.edit().putString("user_id", id).apply();
    }

    public synchronized String getFirebaseInstanceId() {
        String id = prefs.getString("instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("instance_id", id).commit();
        }
        return id;
    }
}
