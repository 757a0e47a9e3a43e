// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

final class ba extends PlainOperation<com.google.firebase.auth.e, com.google.firebase.auth.internal.d> {
    ba(String arg0, String arg1, String arg2) {
        super(2, "reauthenticateWithEmailPasswordWithData");
    }
}
