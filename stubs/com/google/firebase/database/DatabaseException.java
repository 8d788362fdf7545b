// Stand-in for com.google.firebase.database.DatabaseException (Firebase is not served by Maven Central here).
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
