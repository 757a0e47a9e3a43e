// Stands in for firebase-auth's AuthResult of a user.
package com.google.firebase.auth.internal;

public final class r implements com.google.firebase.auth.e {
    private final x a;

    public r(x user) {
        this.a = user;
    }

    public x a() {
        return a;
    }
}
