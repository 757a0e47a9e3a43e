// Stands in for firebase-auth's last step of the token-request chain: a failure reaches the callbacks as a Status.
package com.google.firebase.auth.a.a;

import com.google.android.gms.internal.g.cx;

final class eo implements dy<cx> {
    private final en a;

    eo(en step, en outer) {
        this.a = step;
    }

    @Override
    public void a(String error) {
        a.a.a(com.google.firebase.auth.internal.ac.a(error));
    }

    @Override
    public void a(cx reply) {
    }
}
