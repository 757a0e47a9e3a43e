/*
 * Same handling as ek: a ck success payload goes to the ct callback, and error strings become a
 * Status through internal.ac.a.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.g.ck;

final class el implements dy {
  private final ct a;

  el(a_2 helper, ct callback) {
    this.a = callback;
  }

  @Override
  public final void a(@Nullable String error) {
    Status status = com.google.firebase.auth.internal.ac.a(error);
    a.a(status);
  }

  @Override
  public final void a(@NonNull Object response) {
    ck userResponse = (ck) response;
    a.a(userResponse);
  }
}
