// Stands in for firebase-auth's list of provider entries.
package com.google.android.gms.internal.g;

import java.util.List;

public class ch {
    private final List<cf> a;

    public ch(List<cf> entries) {
        this.a = entries;
    }

    public List<cf> a() {
        return a;
    }
}
