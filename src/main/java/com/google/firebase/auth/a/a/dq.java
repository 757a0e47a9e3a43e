/*
 * Action that passes a stored ab user to the listener's a(ab) callback.
 */
package com.google.firebase.auth.a.a;

import com.google.firebase.auth.ab;

final class dq implements du {
  private final ab a;

  dq(do_ outer, ab user) {this.a = user;}

  @Override
  public final void a(com.google.firebase.auth.ac.b_2 listener, Object... args) {
    listener.a(a);
  }
}
