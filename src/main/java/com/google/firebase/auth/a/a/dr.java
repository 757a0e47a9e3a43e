/*
 * Action that passes a stored string, such as a phone number, to a listener.
 */
package com.google.firebase.auth.a.a;

final class dr implements du {
  private final String a;

  dr(do_ outer, String value) {
    this.a = value;
  }

  @Override
  public final void a(com.google.firebase.auth.ac.b_2 listener, Object... args) {
    listener.a(a);
  }
}
