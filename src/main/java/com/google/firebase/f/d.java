package com.google.firebase.f;

import android.support.annotation.Nullable;

import com.google.android.gms.common.internal.ac;

@com.google.android.gms.common.annotation.a_2
public class d {
  private String a;

  @com.google.android.gms.common.annotation.a_2
  public d(@Nullable String token) {
    a = token;
  }

  @com.google.android.gms.common.annotation.a_2
  @Nullable
  public String a() {
    return a;
  }

  @Override
  public int hashCode() {
    return ac.a(new Object[]{a});
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof d)) {
      return false;
    }
    d token = (d) o;
    return ac.a(a, token.a);
  }

  @Override
  public String toString() {
    return ac.a(this)
        .a("token", a)
        .toString();
  }
}
