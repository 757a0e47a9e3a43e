// Stands in for firebase-common's FirebaseApiNotAvailableException.
package com.google.firebase;

public class c_2 extends Exception {
    public c_2(String message) {
        super(message);
    }
}
