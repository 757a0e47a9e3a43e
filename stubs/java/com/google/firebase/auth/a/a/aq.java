// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

final class aq extends PlainOperation<Void, com.google.firebase.auth.internal.d> {
    aq(com.google.firebase.auth.d arg0, String arg1) {
        super(2, "reauthenticateWithCredential");
    }
}
