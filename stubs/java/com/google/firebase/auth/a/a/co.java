// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

final class co extends PlainOperation<String, Void> {
    co(String arg0, String arg1) {
        super(7, "verifyPasswordResetCode");
    }
}
