// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

final class as extends PlainOperation<com.google.firebase.auth.e, com.google.firebase.auth.internal.d> {
    as(com.google.firebase.auth.d arg0, String arg1) {
        super(2, "reauthenticateWithCredentialWithData");
    }
}
