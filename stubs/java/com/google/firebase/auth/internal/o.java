// Stands in for firebase-auth's ActionCodeResult built from a back-end reply.
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.g.ck;

public final class o implements com.google.firebase.auth.a_2 {
    private final ck a;

    public o(ck reply) {
        this.a = reply;
    }
}
