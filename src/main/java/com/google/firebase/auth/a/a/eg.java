/*
 * Forwards a bm response unchanged to the ct callback, or converts an error string to a Status
 * with internal.ac.a and reports that instead.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.g.bm;

final class eg implements dy {
  private final ct a;

  eg(a_2 helper, ct callback) {
    this.a = callback;
  }

  @Override
  public final void a(@Nullable String error) {
    Status status = com.google.firebase.auth.internal.ac.a(error);
    a.a(status);
  }

  @Override
  public final void a(@NonNull Object result) {
    bm response = (bm) result;
    a.a(response);
  }
}
