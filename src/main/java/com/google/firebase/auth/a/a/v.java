/*
 * Request named "confirmPasswordReset" whose code and new password each go to ae.a with their own
 * message before a p is built from them and the nullable third value. Dispatch stores a dv in h,
 * then sends either p.a() and p.b() to e().f or the whole p to e().a, depending on s.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class v extends dn<Void, com.google.firebase.auth.internal.d> {

    @NonNull
    private final com.google.android.gms.internal.g.p a;

    public v(@NonNull String code, @NonNull String newPassword, @android.support.annotation.Nullable String optionalValue) {
        super(4);
        com.google.android.gms.common.internal.ae.a(code, "code cannot be null or empty");
        com.google.android.gms.common.internal.ae.a(newPassword, "new password cannot be null or empty");
        this.a = new com.google.android.gms.internal.g.p(code, newPassword, optionalValue);
    }

    @Override
    public final void d() {
        // Completes with null because the result type is Void.
        b(null);
    }

    @Override
    public final w<cu, Void> b() {
        return w.c().a(false).a(this.s ? null : new e_2[]{com.google.android.gms.internal.g.de.a})
                .a((com.google.android.gms.common.api.internal.r) ((com.google.android.gms.common.api.internal.r<cu, com.google.android.gms.k.m>) (clientContext, completion) -> {
            this.h = new dv<>(this, completion);
            if (this.s) {
                // This branch passes only the two parts of p that a() and b() return, not the
                // whole p.
                clientContext.e().f(this.a.a(), this.a.b(), this.c);
            } else {
                clientContext.e().a(this.a, this.c);
            }
        })).a();
    }

    @Override
    public final String a() {
        return "confirmPasswordReset";
    }
}
