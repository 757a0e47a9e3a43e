// Stands in for firebase-auth's user record of the back end.
package com.google.android.gms.internal.g;

import com.google.firebase.auth.ap;
import java.util.List;

public class bw {
    private String a;
    private String b;
    private String c;
    private String d;
    private List<cf> e;
    private boolean f;
    private ap g;
    private final long h;
    private final long i;

    public bw(long creationTime, long lastSignInTime) {
        this.h = creationTime;
        this.i = lastSignInTime;
    }

    public void a(String email) {
        a = email;
    }

    public void b(String displayName) {
        b = displayName;
    }

    public void c(String photoUrl) {
        c = photoUrl;
    }

    public void d(String passwordHash) {
        d = passwordHash;
    }

    public void a(List<cf> providers) {
        e = providers;
    }

    public void a(boolean newUser) {
        f = newUser;
    }

    public void a(ap info) {
        g = info;
    }

    public long g() {
        return h;
    }

    public long h() {
        return i;
    }

    public boolean i() {
        return f;
    }

    public List<cf> j() {
        return e;
    }

    public ch k() {
        return e == null ? null : new ch(e);
    }

    public String l() {
        return a;
    }

    public String getPasswordHash() {
        return d;
    }
}
