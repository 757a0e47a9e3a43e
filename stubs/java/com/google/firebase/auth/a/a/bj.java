// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

final class bj extends PlainOperation<Void, Void> {
    bj(String arg0, com.google.firebase.auth.b_2 arg1) {
        super(6, "sendEmailVerification");
    }
}
