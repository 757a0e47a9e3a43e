// Stands in for firebase-auth's FirebaseAuth entry point (the sign-in service is not rebuilt).
package com.google.firebase.auth;

public class FirebaseAuth {
    private static FirebaseAuth a;

    public static synchronized FirebaseAuth getInstance() {
        // Made without any FirebaseApp, whereas firebase-auth's getInstance uses the default
        // FirebaseApp.
        if (a == null) {
            a = new FirebaseAuth();
        }
        return a;
    }
}
