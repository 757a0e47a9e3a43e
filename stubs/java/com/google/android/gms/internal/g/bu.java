// Stands in for firebase-auth's get-account-info reply: the users found.
package com.google.android.gms.internal.g;

import java.util.List;

public class bu {
    private final List<bw> a;

    public bu(List<bw> users) {
        this.a = users;
    }

    public List<bw> a() {
        return a;
    }
}
