// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

final class bl extends PlainOperation<Void, Void> {
    bl(String arg0, com.google.firebase.auth.b_2 arg1, String arg2, String arg3) {
        super(6, arg3);
    }
}
