package com.google.firebase.f;

import com.google.android.gms.k.l;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.v;

@Deprecated
@com.google.android.gms.common.annotation.a_2
public class b_2 {

  @com.google.android.gms.common.annotation.a_2
  public static l<v> a(FirebaseApp firebaseApp, boolean forceRefresh) {
    return firebaseApp.a(forceRefresh);
  }

  @com.google.android.gms.common.annotation.a_2
  public static void a(FirebaseApp firebaseApp, FirebaseApp.c_2 listener) {
    firebaseApp.a(listener);
  }

  @com.google.android.gms.common.annotation.a_2
  public static void b(FirebaseApp firebaseApp, FirebaseApp.c_2 listener) {
    firebaseApp.b(listener);
  }

  @com.google.android.gms.common.annotation.a_2
  public static String a(FirebaseApp firebaseApp) throws com.google.firebase.c_2 {
    return firebaseApp.d();
  }
}
