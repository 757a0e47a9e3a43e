/*
 * Request named "delete" that takes no input and yields Void. Dispatch goes through an aa built
 * from it, and on completion d() calls f.a() before completing with null.
 */
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.e_2;
import com.google.android.gms.common.util.ad;
import com.google.firebase.auth.internal.ah;

@ad
final class z extends dn<Void, ah> {

    public z() {
        super(5);
    }

    @Override
    public final void d() {
        this.f.a();
        b(null);
    }

    @Override
    public final w<cu, Void> b() {
        return w.c().a(false).a(this.s ? null : new e_2[]{com.google.android.gms.internal.g.de.a}).a(new aa(this)).a();
    }

    @Override
    public final String a() {
        return "delete";
    }
}
