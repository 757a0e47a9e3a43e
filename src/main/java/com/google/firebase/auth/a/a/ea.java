/*
 * Reads the app's package name and the byte array that a_2.a returns for that package, then keeps
 * the name and the string n.a builds from those bytes. If the package is not found or a_2.a
 * returns null, the case is logged under the FBA-PackageInfo tag and b is left null, so callers of
 * b() must handle null.
 */
package com.google.firebase.auth.a.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.common.internal.ae;
import com.google.android.gms.common.util.a_2;
import com.google.android.gms.common.util.n;

public final class ea {
  private final String a;
  private final String b;

  public ea(Context context) {
    // Uses the context's own package name.
    this(context, context.getPackageName());
  }

  private ea(@NonNull Context context,
                             @NonNull String packageName) {
    ae.a(context);
    this.a = ae.a(packageName);
    byte[] certificate;
    try {
      certificate = a_2.a(context, a);
    } catch (PackageManager.NameNotFoundException e) {
      String strValueOf = String.valueOf(packageName);
      // The empty-name branch produces just the "no pkg: " prefix; otherwise the name is appended
      // to it.
      Log.e("FBA-PackageInfo", 
            strValueOf.length() != 0 ? "no pkg: ".concat(strValueOf) : new String("no pkg: "));
      b = null;
      return;
    }
    if (certificate == null) {
      String strValueOf = String.valueOf(packageName);
      Log.e("FBA-PackageInfo", 
            strValueOf.length() != 0
                ? "single cert required: ".concat(strValueOf)
                : new String("single cert required: "));
      b = null;
      return;
    }
    // Reached only when a non-null byte array was found.
    this.b = n.a(certificate, false);
  }

  public final String a() {
    return a;
  }

  @Nullable
  public final String b() {
    return b;
  }
}
