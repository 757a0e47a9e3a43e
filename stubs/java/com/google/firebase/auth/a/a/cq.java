// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

final class cq extends PlainOperation<Void, Void> {
    cq(com.google.android.gms.internal.g.cn arg0) {
        super(8, "verifyPhoneNumber");
    }
}
