// Stands in for firebase-auth's API base: runs an operation's remote call on the connected client.
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.common.api.x;
import com.google.android.gms.k.l;
import com.google.android.gms.k.m;
import java.util.concurrent.Future;

public abstract class i {
    abstract Future<j<dj>> a();

    /** Runs a read operation. */
    public final <R> l<R> a(n<cu, R> operation) {
        return c(operation);
    }

    /** Runs a write operation. */
    public final <R> l<R> b(n<cu, R> operation) {
        return c(operation);
    }

    /**
     * Blocks for the client and runs the call at once on the caller's thread; the library queues
     * it on its API manager instead.
     */
    private <R> l<R> c(n<cu, R> operation) {
        m<R> source = new m<>();
        try {
            cu client = a().get().a;
            w<cu, R> call = operation.b();
            if (client.a(call.b())) {
                call.a(client, source);
            } else {
                source.a(new x());
            }
        } catch (Exception e) {
            source.a(e);
        }
        return source.a();
    }
}
