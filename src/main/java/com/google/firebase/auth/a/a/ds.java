/*
 * Action that converts a stored Status with cw.a and gives the result to a listener's a callback.
 */
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.Status;

final class ds implements du {
  private final Status a;

  ds(do_ outer, Status status) {this.a = status;}

  @Override
  public final void a(com.google.firebase.auth.ac.b_2 listener, Object... args) {
    listener.a(cw.a(a));
  }
}
