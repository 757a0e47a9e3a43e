// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

final class ao extends PlainOperation<com.google.firebase.auth.e, com.google.firebase.auth.internal.d> {
    ao(com.google.firebase.auth.f arg0) {
        super(2, "linkEmailLink");
    }
}
