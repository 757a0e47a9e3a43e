/*
 * Completes an update that ends with a bu lookup. It takes the first bw user, sets the stored
 * display name on one of its provider entries, fills the verified flag and attaches the ap value.
 * It then passes the credential and the user to the ct callback. A null or empty list becomes "No
 * users." for the dx listener.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.internal.g.bu;
import com.google.android.gms.internal.g.bw;
import com.google.android.gms.internal.g.cc;
import com.google.android.gms.internal.g.cf;
import com.google.android.gms.internal.g.ch;
import com.google.firebase.auth.ap;

import java.util.List;

final class ef implements dy {
  private final cc g;
  private final ct f;
  private final ap e;
  private final dx a;
  private final String b;
  private final String c;
  private final Boolean d;

  ef(a_2 helper, dx listener, String email, String displayName,
                      Boolean emailVerified, ap providerInfo, ct callback,
                      cc credential) {
    this.a = listener;
    this.b = email;
    this.c = displayName;
    this.d = emailVerified;
    this.e = providerInfo;
    this.f = callback;
    this.g = credential;
  }

  @Override
  public final void a(@Nullable String error) {
    a.a(error);
  }

  @Override
  public final void a(@NonNull Object result) {
    List<bw> users = ((bu) result).a();
    if (users != null && !users.isEmpty()) {
    bw user = users.get(0);
    ch providerInfoList = user.k();
    List<cf> newProviders = providerInfoList != null ? providerInfoList.a() : null;
    if (newProviders != null && !newProviders.isEmpty()) {
      // With an email given, only the first provider whose d() equals it is changed, and nothing
      // changes if none match; without an email, the first provider is changed.
      if (!TextUtils.isEmpty(this.b)) {
        for (int i = 0; i < newProviders.size(); i++) {
          if (newProviders.get(i).d().equals(this.b)) {
            newProviders.get(i).a(this.c);
            break;
          }
        }
      } else {
        newProviders.get(0).a(this.c);
      }
    }
    // An explicit flag wins; otherwise the flag is derived from the two timestamps.
    if (!(this.d == null)) {
      user.a(this.d.booleanValue());
    } else {
      long lastSignInTime = user.h();
      long creationTime = user.g();
      // Example: creation 5000 and last sign-in 5800 give 800, which is under 1000, so the flag is
      // true; a sign-in at 6500 would give 1500 and false.
      user.a(lastSignInTime - creationTime < 1000);
    }
    user.a(this.e);
    f.a(g, user);
    } else {
      a.a("No users.");
    }
  }
}
