// Stand-in for com.google.firebase.database.ServerValue (Firebase is not served by Maven Central
// here). The stand-in database writes the current time in place of TIMESTAMP.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
