// Stands in for firebase-auth's set-account-info reply: the user's provider entries.
package com.google.android.gms.internal.g;

import java.util.List;

public class cq {
    private final List<cf> a;

    public cq(List<cf> providers) {
        this.a = providers;
    }

    public List<cf> f() {
        return a;
    }
}
