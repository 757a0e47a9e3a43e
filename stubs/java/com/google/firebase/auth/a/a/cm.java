// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

final class cm extends PlainOperation<Void, com.google.firebase.auth.internal.d> {
    cm(com.google.firebase.auth.al arg0) {
        super(2, "updateProfile");
    }
}
