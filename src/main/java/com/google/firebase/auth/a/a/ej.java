/*
 * Turns a cz response into a cc Bearer token built from b(), a() and the boxed d(). It then
 * continues through a_2.a with e(), the ct callback and this object. Error strings become a Status
 * for ct.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.g.cc;
import com.google.android.gms.internal.g.cz;

final class ej implements dy {
  private final a_2 b;
  private final ct a;

  ej(a_2 helper, ct callback) {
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
    cz response = (cz) result;
    cc token = new cc(response.b(),
                      response.a(),
                      Long.valueOf(response.d()),
                      "Bearer");
    // The null slots are inputs this step does not supply; dz fills the same call from a bq
    // response.
    b.a(token,
                             null,
                             null,
                             response.e(),
                             null,
                             a,
                             this);
  }
}
