package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class r extends dn<Void, com.google.firebase.auth.internal.d> {

    @NonNull
    private final com.google.android.gms.internal.g.h a;

    public r(@NonNull String code, @android.support.annotation.Nullable String optionalValue) {
        super(7);
        com.google.android.gms.common.internal.ae.a(code, "code cannot be null or empty");
        this.a = new com.google.android.gms.internal.g.h(code, optionalValue);
    }

    @Override
    public final void d() {
        b(null);
    }

    @Override
    public final w<cu, Void> b() {
        return w.c().a(false).a(this.s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (clientContext, completion) -> {
            this.h = new dv<>(this, completion);
            if (this.s) {
                clientContext.e().j(this.a.a(), this.c);
            } else {
                clientContext.e().a(this.a, this.c);
            }
        })).a();
    }

    @Override
    public final String a() {
        return "applyActionCode";
    }
}
