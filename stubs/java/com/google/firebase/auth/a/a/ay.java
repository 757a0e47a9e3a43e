// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

final class ay extends PlainOperation<Void, com.google.firebase.auth.internal.d> {
    ay(String arg0, String arg1, String arg2) {
        super(2, "reauthenticateWithEmailPassword");
    }
}
