/*
 * Action that hands a stored string and the value of ac.a_2.a() to a listener.
 */
package com.google.firebase.auth.a.a;

final class dp implements du {
  private final String a;

  dp(do_ outer, String value) {
    this.a = value;
  }

  @Override
  public final void a(com.google.firebase.auth.ac.b_2 listener, Object... args) {
    listener.a(a, com.google.firebase.auth.ac.a_2.a());
  }
}
