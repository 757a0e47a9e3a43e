// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

final class ci extends PlainOperation<Void, com.google.firebase.auth.internal.d> {
    ci(String arg0) {
        super(2, "updatePassword");
    }
}
