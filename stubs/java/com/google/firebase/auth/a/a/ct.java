// Stands in for firebase-auth's wrapper of an operation's callbacks that the REST chain reports to.
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.g.bm;
import com.google.android.gms.internal.g.bw;
import com.google.android.gms.internal.g.cc;
import com.google.android.gms.internal.g.ck;

public interface ct {
    void a(Status status);

    void a(bm reply);

    void a(ck reply);

    void b();

    void a(cc token, bw user);
}
