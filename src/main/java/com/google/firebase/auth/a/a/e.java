/*
 * After a cc token arrives, builds a cp request from the token's d() value and the stored email
 * and hands it, with the callback, to a_2.access$400. Error strings become a Status for ct.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.g.cc;
import com.google.android.gms.internal.g.cp;

final class e implements dy {
  private final a_2 c;
  private final ct b;
  private final String a;

  e(a_2 helper, String email, ct callback) {
    this.c = helper;
    this.a = email;
    this.b = callback;
  }

  @Override
  public final void a(@Nullable String error) {
    Status status = com.google.firebase.auth.internal.ac.a(error);
    b.a(status);
  }

  @Override
  public final void a(@NonNull Object result) {
    cc token = (cc) result;
    cp request = new cp();
    // The setters are chained on the new request before it is passed on.
    request.b(token.d()).c(a);
    a_2.access$400(c, b, token, request, this);
  }
}
