// Stands in for one of firebase-auth's API operations (the service call is not rebuilt: it only keeps the result sink).
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.k.m;

final class ae extends dn<com.google.firebase.auth.ah, Void> {
    ae(String arg0, String arg1) {
        super(4);
    }

    @Override
    public void d() {
        b(null);
    }

    @Override
    public w<cu, com.google.firebase.auth.ah> b() {
        return w.c().a(false)
                .a((com.google.android.gms.common.api.internal.r<cu, m<com.google.firebase.auth.ah>>) (client, completion) -> this.h = new dv<>(this, completion))
                .a();
    }

    @Override
    public String a() {
        return "checkActionCode";
    }
}
