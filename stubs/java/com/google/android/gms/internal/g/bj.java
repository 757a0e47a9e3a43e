// Stands in for firebase-auth's failure reply that carries a status, a credential and a string.
package com.google.android.gms.internal.g;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.d;

public class bj {
    private final Status a;
    private final d b;
    private final String c;

    public bj(Status status, d credential, String value) {
        this.a = status;
        this.b = credential;
        this.c = value;
    }

    public Status a() {
        return a;
    }

    public d b() {
        return b;
    }

    public String c() {
        return c;
    }
}
