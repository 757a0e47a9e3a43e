/*
 * Dispatch step for an x request, passed in through x.b(). It stores a new dv in the owner's h,
 * then sends either r.a() and r.b() or the whole r, with owner.c, depending on owner.s.
 */
package com.google.firebase.auth.a.a;

final class y implements com.google.android.gms.common.api.internal.r {

    private final x a;

    y(x owner) {
        this.a = owner;
    }

    @Override
    public final void a(Object clientObject, Object completionObject) {
        x owner = this.a;
        cu clientContext = (cu) clientObject;
        com.google.android.gms.k.m completion = (com.google.android.gms.k.m) completionObject;
        owner.h = new dv<>(owner, completion);
        if (owner.s) {
            clientContext.e().c(owner.a.a(), owner.a.b(), owner.c);
        } else {
            clientContext.e().a(owner.a, owner.c);
        }
    }
}
