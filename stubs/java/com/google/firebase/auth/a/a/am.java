// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

final class am extends PlainOperation<com.google.firebase.auth.e, com.google.firebase.auth.internal.d> {
    am(com.google.firebase.auth.ab arg0) {
        super(2, "linkPhoneAuthCredential");
    }
}
