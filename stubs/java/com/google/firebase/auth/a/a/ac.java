// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.k.m;

final class ac extends dn<com.google.firebase.auth.af, Void> {
    ac(String arg0, String arg1) {
        super(3);
    }

    @Override
    public void d() {
        b(null);
    }

    @Override
    public w<cu, com.google.firebase.auth.af> b() {
        return w.c().a(false)
                .a((com.google.android.gms.common.api.internal.r<cu, m<com.google.firebase.auth.af>>) (client, completion) -> this.h = new dv<>(this, completion))
                .a();
    }

    @Override
    public String a() {
        return "fetchSignInMethodsForEmail";
    }
}
