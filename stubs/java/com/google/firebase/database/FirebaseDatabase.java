// Stand-in for Firebase Realtime Database's FirebaseDatabase: its URL is the string resource firebase_database_url, or the system property of that name when set.
package com.google.firebase.database;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class FirebaseDatabase {

    static final String URL_NAME = "firebase_database_url";

    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * Any path is taken unchecked, where Firebase throws a DatabaseException for a path containing
     * '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** Read on every request, so a changed system property takes effect; null when neither is set. */
    String url() {
        String url = System.getProperty(URL_NAME);
        if (url != null && !url.isEmpty()) {
            return url;
        }
        Context context = FirebaseApp.getInstance().getApplicationContext();
        int id = context.getResources().getIdentifier(URL_NAME, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
