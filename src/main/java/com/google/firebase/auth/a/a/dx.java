/*
 * Failure side of a callback: receives an error code string, which may be null.
 */
package com.google.firebase.auth.a.a;

import android.support.annotation.Nullable;

public interface dx {
  void a(@Nullable String errorCode);
}
