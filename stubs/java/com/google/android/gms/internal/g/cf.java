// Stands in for firebase-auth's provider entry of a user record.
package com.google.android.gms.internal.g;

public class cf {
    private final String a;
    private String b;

    public cf(String providerId) {
        this.a = providerId;
    }

    public String d() {
        return a;
    }

    public void a(String value) {
        b = value;
    }

    public String getValue() {
        return b;
    }
}
