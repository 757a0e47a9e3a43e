// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.k.m;

final class co extends dn<String, Void> {
    co(String arg0, String arg1) {
        super(7);
    }

    @Override
    public void d() {
        b(null);
    }

    @Override
    public w<cu, String> b() {
        return w.c().a(false)
                .a((com.google.android.gms.common.api.internal.r<cu, m<String>>) (client, completion) -> this.h = new dv<>(this, completion))
                .a();
    }

    @Override
    public String a() {
        return "verifyPasswordResetCode";
    }
}
