/*
 * Two-sided callback: a(T) receives a non-null result, and the inherited a(String) receives an
 * error.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

public interface dy<T> extends dx {
  void a(@NonNull T result);
}
