/*
 * Fills the stored cv request with the token's d() value, and with a flag from the helper when one
 * exists. It then sends the request through the helper's a field with an eo wrapper as the next
 * callback. Error strings become a Status for ct.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.g.cc;
import com.google.android.gms.internal.g.cv;

final class en implements dy {
  final a_2 b;
  final ct a;
  private final cv c;

  en(a_2 helper, cv request,
                                   ct callback) {
    this.b = helper;
    this.c = request;
    this.a = callback;
  }

  @Override
  public final void a(@Nullable String error) {
    Status status = com.google.firebase.auth.internal.ac.a(error);
    a.a(status);
  }

  @Override
  public final void a(@NonNull Object result) {
    cc token = (cc) result;
    // c.b is set only when b.b.a() holds a flag. Otherwise it keeps its current value.
    if (b.b.a() != null) {
      c.b(this.b.b.a().booleanValue());
    }
    c.a(token.d());
    // The same request object is reused, so the values set above travel with this call.
    b.a.a(c, new eo(this, this));
  }
}
