package com.google.firebase.f;

import android.support.annotation.Nullable;

import com.google.android.gms.k.l;
import com.google.firebase.auth.v;

@Deprecated
@com.google.android.gms.common.annotation.a_2
public interface c_2 {

  @com.google.android.gms.common.annotation.a_2
  l<v> a(boolean forceRefresh);

  @com.google.android.gms.common.annotation.a_2
  @Nullable
  String b();
}
