// The common part of the stand-ins for firebase-auth's API operations: the service call is not rebuilt, it only keeps the result sink.
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.k.m;

abstract class PlainOperation<ResultT, CallbackT> extends dn<ResultT, CallbackT> {
    private final String name;

    PlainOperation(int responseType, String name) {
        super(responseType);
        this.name = name;
    }

    @Override
    public void d() {
        b(null);
    }

    @Override
    public w<cu, ResultT> b() {
        return w.c().a(false)
                .a((com.google.android.gms.common.api.internal.r<cu, m<ResultT>>) (client, completion) -> this.h = new dv<>(this, completion))
                .a();
    }

    @Override
    public String a() {
        return name;
    }
}
