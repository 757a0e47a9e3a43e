// Stands in for firebase-auth's get-account-info request, keyed by an id token.
package com.google.android.gms.internal.g;

public class bt {
    private final String a;

    public bt(String idToken) {
        this.a = idToken;
    }

    public String a() {
        return a;
    }
}
