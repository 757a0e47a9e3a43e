// Stands in for firebase-auth's token record (refresh token, access token, lifetime, type).
package com.google.android.gms.internal.g;

public class cc {
    private final String a;
    private final String b;
    private final Long c;
    private final String d;

    public cc(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
        this.a = refreshToken;
        this.b = accessToken;
        this.c = expiresIn;
        this.d = tokenType;
    }

    public String d() {
        return b;
    }
}
