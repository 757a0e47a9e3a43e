// Stands in for firebase-auth's user metadata (last sign-in and creation times).
package com.google.firebase.auth.internal;

public final class z {
    private final long a;
    private final long b;

    public z(long lastSignInTime, long creationTime) {
        this.a = lastSignInTime;
        this.b = creationTime;
    }
}
