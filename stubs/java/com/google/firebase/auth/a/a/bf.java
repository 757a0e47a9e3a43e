// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

final class bf extends PlainOperation<com.google.firebase.auth.e, com.google.firebase.auth.internal.d> {
    bf(com.google.firebase.auth.ab arg0, String arg1) {
        super(2, "reauthenticateWithPhoneCredentialWithData");
    }
}
