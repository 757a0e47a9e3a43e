/*
 * Supplier of a gk instance of type T through a().
 */
package com.google.firebase.auth.a.a;

import com.google.android.gms.internal.g.gk;

public interface ec<T extends gk> {
  T a();
}
