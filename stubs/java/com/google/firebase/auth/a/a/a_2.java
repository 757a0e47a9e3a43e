// Stands in for firebase-auth's REST helper that chains the back end's calls (get account info, set account info).
package com.google.firebase.auth.a.a;

import com.google.android.gms.internal.g.bt;
import com.google.android.gms.internal.g.bw;
import com.google.android.gms.internal.g.cc;
import com.google.android.gms.internal.g.cp;
import com.google.android.gms.internal.g.cq;
import com.google.firebase.auth.ap;

final class a_2 {
    final dw a;
    final b_2 b;

    a_2(dw api, b_2 flag) {
        this.a = api;
        this.b = flag;
    }

    /** Looks the signed-in user up and finishes the sign-in with ef. */
    void a(cc token, String providerId, String value, Boolean newUser, ap info, ct callback, dx listener) {
        a.a(new bt(token.d()), new ef(this, listener, providerId, value, newUser, info, callback, token));
    }

    /** Sends the set-account-info request for the user found, merging the reply with ee. */
    void a(ct callback, cc token, bw user, cp request, dx listener) {
        a.a(request, new ee(this, request, user, callback, token, listener));
    }

    /** Looks the user up before the set-account-info request, with ed. */
    static void access$400(a_2 helper, ct callback, cc token, cp request, dy listener) {
        helper.a.a(new bt(token.d()), new ed(helper, listener, callback, token, request));
    }

    /** The token after a set-account-info reply (kept as it was). */
    static cc access$700(a_2 helper, cc token, cq reply) {
        return token;
    }

    /** An optional flag of the token request (null when not set). */
    static final class b_2 {
        private final Boolean a;

        b_2(Boolean value) {
            this.a = value;
        }

        Boolean a() {
            return a;
        }
    }
}
