// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

final class bn extends PlainOperation<Void, Void> {
    bn(String arg0) {
        super(9, "setFirebaseUIVersion");
    }
}
