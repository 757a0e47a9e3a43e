// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

final class ac extends PlainOperation<com.google.firebase.auth.af, Void> {
    ac(String arg0, String arg1) {
        super(3, "fetchSignInMethodsForEmail");
    }
}
