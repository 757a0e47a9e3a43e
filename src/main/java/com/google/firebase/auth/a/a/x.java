/*
 * Request named "createUserWithEmailAndPassword" that keeps the two required strings and a
 * nullable third in an r and lets y do the dispatch. On completion d() builds the internal x from
 * the FirebaseApp in d and the bw in l, hands it with k to f.a, and completes with an internal.r
 * wrapping it.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;

@ad
final class x extends dn<com.google.firebase.auth.e, com.google.firebase.auth.internal.d> {

    @NonNull
    final com.google.android.gms.internal.g.r a;

    public x(@NonNull String email, @NonNull String password, @android.support.annotation.Nullable String optionalValue) {
        super(2);
        com.google.android.gms.common.internal.ae.a(email, "email cannot be null or empty");
        com.google.android.gms.common.internal.ae.a(password, "password cannot be null or empty");
        this.a = new com.google.android.gms.internal.g.r(email, password, optionalValue);
    }

    @Override
    public final void d() {
        com.google.firebase.auth.internal.x firebaseUser = p.a(this.d, this.l);
        this.f.a(this.k, firebaseUser);
        b(new com.google.firebase.auth.internal.r(firebaseUser));
    }

    @Override
    public final w<cu, com.google.firebase.auth.e> b() {
        return w.c().a(false).a(this.s ? null : new e_2[]{com.google.android.gms.internal.g.de.a}).a(new y(this)).a();
    }

    @Override
    public final String a() {
        return "createUserWithEmailAndPassword";
    }
}
