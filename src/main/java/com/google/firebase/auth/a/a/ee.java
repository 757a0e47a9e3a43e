/*
 * Once the cq response arrives, applies the cp request just sent to the cached bw user. It then
 * hands the user, and a value that a_2.access$700 derives from the credential and the response, to
 * the ct callback. For each of the three fields, a true a.a check for the field key clears the
 * user's value. Otherwise a non-null request value replaces it, and a null request value leaves it
 * unchanged.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.common.util.c_2;
import com.google.android.gms.internal.g.bw;
import com.google.android.gms.internal.g.cc;
import com.google.android.gms.internal.g.cf;
import com.google.android.gms.internal.g.cp;
import com.google.android.gms.internal.g.cq;

import java.util.ArrayList;
import java.util.List;

final class ee implements dy {
  private final a_2 f;
  private final cp a;
  private final bw b;
  private final ct c;
  private final cc d;
  private final dx e;

  ee(a_2 helper, cp request, bw user,
                        ct callback, cc credential,
                        dx listener) {
    this.f = helper;
    this.a = request;
    this.b = user;
    this.c = callback;
    this.d = credential;
    this.e = listener;
  }

  @Override
  public final void a(@Nullable String error) {
    // Errors go to the dx listener as the raw string, without conversion to a Status.
    e.a(error);
  }

  @Override
  public final void a(@NonNull Object result) {
    cq response = (cq) result;
    // Example: if a.a("EMAIL") is false and a.b() returns "x@y", the user's value becomes "x@y";
    // if a.b() returns null, the old value stays.
    if (a.a("EMAIL")) {
      this.b.a((String) null);
    } else if (!(a.b() == null)) {
      this.b.a(a.b());
    }
    if (a.a("DISPLAY_NAME")) {
      this.b.b(null);
    } else if (!(a.d() == null)) {
      this.b.b(a.d());
    }
    if (a.a("PHOTO_URL")) {
      this.b.c(null);
    } else if (!(a.e() == null)) {
      this.b.c(a.e());
    }
    if (!(TextUtils.isEmpty(a.c()))) {
      this.b.d(c_2.a("redacted".getBytes()));
    }
    List<cf> newProviders = response.f();
    // A null provider list is replaced by an empty list, so this step always overwrites the user's
    // providers.
    this.b.a(newProviders == null ? new ArrayList<cf>() : newProviders);
    c.a(a_2.access$700(this.f, d, response),
                                           this.b);
  }
}
