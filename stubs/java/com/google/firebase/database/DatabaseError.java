// Stand-in for Firebase Realtime Database's DatabaseError: why a node could not be read.
package com.google.firebase.database;

public final class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
