// Stands in for firebase-auth's FirebaseUser implementation.
package com.google.firebase.auth.internal;

import com.google.firebase.FirebaseApp;
import java.util.List;

/**
 * Unlike the library's user class, this one does not extend the public FirebaseUser type.
 */
public final class x {
    private final FirebaseApp a;
    private final List<t> b;
    private z c;
    private boolean d;
    private String e;

    public x(FirebaseApp app, List<t> providerData) {
        this.a = app;
        this.b = providerData;
    }

    public void a(z metadata) {
        c = metadata;
    }

    public void b(boolean newUser) {
        d = newUser;
    }

    public void a(String email) {
        e = email;
    }

    public List<t> a() {
        return b;
    }
}
