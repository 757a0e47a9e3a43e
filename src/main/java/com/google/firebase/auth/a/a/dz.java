/*
 * Turns a bq response into a cc token and continues the flow through a_2.a. Error strings are
 * mapped to a Status by internal.ac.a and reported to the ct callback.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.g.bq;
import com.google.android.gms.internal.g.cc;

final class dz implements dy {
  private final a_2 b;
  private final ct a;

  dz(a_2 helper, ct callback) {
    this.b = helper;
    this.a = callback;
  }

  @Override
  public final void a(@Nullable String error) {
    Status status = com.google.firebase.auth.internal.ac.a(error);
    a.a(status);
  }

  @Override
  public final void a(@NonNull Object result) {
    bq response = (bq) result;
    // The token is labelled "Bearer" and built from the response's b(), a() and e() values, with
    // e() boxed into a Long.
    cc token = new cc(response.b(),
                              response.a(),
                              Long.valueOf(response.e()),
                              "Bearer");
    // Null fills the slots this step has no values for; the response's d(), the ct callback and
    // this object are passed along for the next step.
    b.a(token,
                             null,
                             null,
                             response.d(),
                             null,
                             a,
                             this);
  }
}
