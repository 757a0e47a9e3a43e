/*
 * Request named "checkActionCode" that keeps the code and the nullable second value in an n. When
 * it is dispatched it first stores a dv wrapping itself and the completion in h. It then passes
 * only n.a() and c to e().i when s is true, or the whole n to e().a otherwise.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class t extends dn<com.google.firebase.auth.a_2, com.google.firebase.auth.internal.d> {

    @NonNull
    private final com.google.android.gms.internal.g.n a;

    public t(@NonNull String code, @android.support.annotation.Nullable String continueUrl) {
        super(4);
        com.google.android.gms.common.internal.ae.a(code, "code cannot be null or empty");
        this.a = new com.google.android.gms.internal.g.n(code, continueUrl);
    }

    @Override
    public final void d() {
        // The a_2 result is an internal.o built from n_3.
        b(new com.google.firebase.auth.internal.o(this.n_3));
    }

    @Override
    public final w<cu, com.google.firebase.auth.a_2> b() {
        // The feature array is attached only when s is false; with s true the builder gets null.
        return w.c().a(false).a(this.s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (clientContext, completion) -> {
            this.h = new dv<>(this, completion);
            if (this.s) {
                clientContext.e().i(this.a.a(), this.c);
            } else {
                clientContext.e().a(this.a, this.c);
            }
        })).a();
    }

    @Override
    public final String a() {
        return "checkActionCode";
    }
}
