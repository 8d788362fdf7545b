// Stand-in for com.google.firebase.database.OnDisconnect (Firebase is not served by Maven Central
// here). The stand-in database lives in this process and never loses its connection, so a queued
// write is only recorded.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {
    private final DatabaseReference reference;
    private Object pendingValue;

    OnDisconnect(DatabaseReference reference) {
        this.reference = reference;
    }

    public Task<Void> setValue(Object value) {
        pendingValue = value;
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        return "OnDisconnect(" + reference + " <- " + pendingValue + ")";
    }
}
