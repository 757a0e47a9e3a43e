// Stands in for firebase-auth's base of an API operation: its remote call and its fallback form.
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.internal.w;

public abstract class n<A, ResultT> {
    /** The operation's name. */
    public abstract String a();

    /** The remote call that runs the operation. */
    public abstract w<A, ResultT> b();

    /** The same operation in the form a service without the newer API features accepts. */
    abstract n<A, ResultT> c();
}
