// Stands in for firebase-auth's remote call that deletes a user. The service call is not rebuilt: it only keeps the result sink.
package com.google.firebase.auth.a.a;

import com.google.android.gms.k.m;

final class aa implements com.google.android.gms.common.api.internal.r<cu, m<Void>> {
    private final z a;

    aa(z operation) {
        this.a = operation;
    }

    @Override
    public void a(cu client, m<Void> completion) {
        a.h = new dv<>(a, completion);
    }
}
