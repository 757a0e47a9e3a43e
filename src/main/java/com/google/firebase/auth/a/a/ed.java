/*
 * Success step for a bu lookup. It takes the first bw user from the list and continues through
 * a_2.a with the stored ct callback, cc credential, cp request and dx listener. A null or empty
 * list is reported to the dx listener as "No users", and error strings pass straight to it
 * unchanged.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.internal.g.bu;
import com.google.android.gms.internal.g.bw;
import com.google.android.gms.internal.g.cc;
import com.google.android.gms.internal.g.cp;

import java.util.List;

final class ed implements dy {
  private final a_2 e;
  private final cp d;
  private final ct b;
  private final cc c;
  private final dx a;

  ed(a_2 helper, dx listener, ct callback,
                 cc credential, cp request) {
    this.e = helper;
    this.a = listener;
    this.b = callback;
    this.c = credential;
    this.d = request;
  }

  @Override
  public final void a(@Nullable String error) {
    a.a(error);
  }

  @Override
  public final void a(@NonNull Object result) {
    List<bw> users = ((bu) result).a();
    // Only users.get(0) is used; any later entries are ignored.
    if (users == null || users.isEmpty()) {
      a.a("No users");
    } else {
      e.a(b,
                           c,
                           users.get(0),
                           d,
                           a);
    }
  }
}
