/*
 * Single action that do_ posts for delivery to one ac.b_2 listener.
 */
package com.google.firebase.auth.a.a;

interface du {
  void a(com.google.firebase.auth.ac.b_2 listener, Object... args);
}
