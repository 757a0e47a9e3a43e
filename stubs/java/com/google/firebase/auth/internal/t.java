// Stands in for firebase-auth's provider entry of a user (the "firebase" entry or a linked provider).
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.g.bw;
import com.google.android.gms.internal.g.cf;

public final class t {
    private final String a;

    public t(bw user, String providerId) {
        this.a = providerId;
    }

    public t(cf entry) {
        this.a = entry.d();
    }

    public String a() {
        return a;
    }
}
