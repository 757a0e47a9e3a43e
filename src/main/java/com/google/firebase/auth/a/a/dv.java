/*
 * Completes an m completion source with either the result or a failure. A non-null status wins
 * over the result, and when the owner holds a credential q, the failure that cw.a builds also
 * carries q and its string r.
 */
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ae;
import com.google.android.gms.k.m;

public final class dv<ResultT, CallbackT> implements dm<ResultT> {
  private final dn<ResultT, CallbackT> a;
  private final m<ResultT> b;

  public dv(dn<ResultT, CallbackT> owner,
                            m<ResultT> completionSource) {
    this.a = owner;
    this.b = completionSource;
  }

  @Override
  public final void a(ResultT result, Status status) {
    // b must be set before any completion is attempted.
    ae.a(b, "completion source cannot be null");
    if (status != null) {
      // do_ writes q and r together in its failure path, so r is read only alongside q.
      if (a.q != null) {
        b.a(cw.a(status, a.q, a.r));
      } else {
        b.a(cw.a(status));
      }
    } else {
      b.a(result);
    }
  }
}
