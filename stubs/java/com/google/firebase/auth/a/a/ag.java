// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

final class ag extends PlainOperation<com.google.firebase.auth.v, com.google.firebase.auth.internal.d> {
    ag(String arg0) {
        super(1, "getAccessToken");
    }
}
