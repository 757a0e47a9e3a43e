/*
 * Ignores the success payload and reports a null ck to the ct callback; error strings become a
 * Status through internal.ac.a.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.g.ck;

final class eh implements dy<Object> {
  private final ct a;

  eh(a_2 helper, ct callback) {
    this.a = callback;
  }

  @Override
  public final void a(@Nullable String error) {
    Status status = com.google.firebase.auth.internal.ac.a(error);
    a.a(status);
  }

  @Override
  public final void a(@NonNull Object whatever) {
    a.a((ck) null);
  }
}
