// Stands in for firebase-auth's set-account-info request (token, email, password, fields to clear).
package com.google.android.gms.internal.g;

/**
 * Here a() ignores its field and always answers false; firebase-auth's request reports the fields
 * marked for clearing.
 */
public class cp {
    private String a;
    private String b;
    private String c;

    public cp b(String idToken) {
        a = idToken;
        return this;
    }

    public cp c(String email) {
        b = email;
        return this;
    }

    public cp d(String password) {
        c = password;
        return this;
    }

    public boolean a(String field) {
        return false;
    }

    public String b() {
        return b;
    }

    public String c() {
        return c;
    }

    public String d() {
        return null;
    }

    public String e() {
        return null;
    }
}
