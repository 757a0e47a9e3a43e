// Stands in for firebase-auth's base of one API operation: what it is bound to, the reply stored on it, and its result.
package com.google.firebase.auth.a.a;

import android.app.Activity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.g.bm;
import com.google.android.gms.internal.g.bw;
import com.google.android.gms.internal.g.cc;
import com.google.android.gms.internal.g.ck;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.ac;
import com.google.firebase.auth.internal.l;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class dn<ResultT, CallbackT> extends n<cu, ResultT> {
    /** The kind of reply the operation expects. */
    protected final int b;
    protected final da c = new do_(this);
    protected FirebaseApp d;
    protected com.google.firebase.auth.t e;
    protected CallbackT f;
    protected l g;
    protected dm<ResultT> h;
    protected final List<ac.b_2> i = new ArrayList<>();
    protected Executor j;
    protected cc k;
    protected bw l;
    protected bm m;
    protected ck n_3;
    protected String o;
    protected String p_2;
    protected com.google.firebase.auth.d q;
    protected String r;
    /** Use the field-by-field form of the service call. */
    protected boolean s;
    protected boolean t;
    private boolean u;
    private Status x;

    public dn(int responseType) {
        this.b = responseType;
    }

    /** Builds the result from the stored reply and reports it. */
    public abstract void d();

    public final dn<ResultT, CallbackT> a(FirebaseApp app) {
        this.d = app;
        return this;
    }

    public final dn<ResultT, CallbackT> a(com.google.firebase.auth.t user) {
        this.e = user;
        return this;
    }

    public final dn<ResultT, CallbackT> a(CallbackT callback) {
        this.f = callback;
        return this;
    }

    public final dn<ResultT, CallbackT> a(l userCallback) {
        this.g = userCallback;
        return this;
    }

    /**
     * The activity is ignored here, so listeners stay in the list after it stops; the library
     * drops them when the activity stops.
     */
    public final dn<ResultT, CallbackT> a(ac.b_2 listener, Activity activity, Executor executor) {
        synchronized (i) {
            i.add(listener);
        }
        this.j = executor;
        return this;
    }

    @Override
    final n<cu, ResultT> c() {
        this.s = true;
        return this;
    }

    /** The reply has arrived. */
    public final void e() {
        d();
    }

    public final void b(ResultT result) {
        this.u = true;
        this.h.a(result, null);
    }

    public final void a(Status status) {
        this.u = true;
        this.x = status;
        this.h.a(null, status);
    }

    static void access$300(dn<?, ?> operation, boolean done) {
        operation.u = done;
    }

    static void access$400(dn<?, ?> operation, Status status) {
        operation.x = status;
    }
}
