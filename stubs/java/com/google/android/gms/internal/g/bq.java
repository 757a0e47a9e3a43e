// Stands in for a firebase-auth sign-in reply: id token, refresh token, lifetime and new-user flag.
package com.google.android.gms.internal.g;

public class bq {
    private final String a;
    private final String b;
    private final long c;
    private final Boolean d;

    public bq(String idToken, String refreshToken, long expiresIn, Boolean newUser) {
        this.a = idToken;
        this.b = refreshToken;
        this.c = expiresIn;
        this.d = newUser;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    public long e() {
        return c;
    }

    public Boolean d() {
        return d;
    }
}
