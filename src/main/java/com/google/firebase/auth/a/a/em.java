/*
 * After a cc token arrives, builds a cp request carrying the token's d() value, the stored email
 * and the stored password. It then hands the request to a_2.access$400 with the ct callback and
 * this object. Error strings become a Status for ct.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.g.cc;
import com.google.android.gms.internal.g.cp;

final class em implements dy {
  private final a_2 d;
  private final ct c;
  private final String b;
  private final String a;

  em(a_2 helper, String email, String password,
                              ct callback) {
    this.d = helper;
    // The email is kept in a and the password in b, matching their use as c(a) and d(b) below.
    this.a = email;
    this.b = password;
    this.c = callback;
  }

  @Override
  public final void a(@Nullable String error) {
    Status status = com.google.firebase.auth.internal.ac.a(error);
    c.a(status);
  }

  @Override
  public final void a(@NonNull Object result) {
    cc token = (cc) result;
    cp request = new cp();
    request.b(token.d()).c(a).d(b);
    a_2.access$400(d, c, token, request, this);
  }
}
