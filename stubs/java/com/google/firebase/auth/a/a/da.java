// Stands in for firebase-auth's callbacks interface IFirebaseAuthCallbacks.
package com.google.firebase.auth.a.a;

import android.os.IInterface;

public interface da extends IInterface {
    void a(com.google.android.gms.internal.g.cc token);

    void a(com.google.android.gms.internal.g.cc token, com.google.android.gms.internal.g.bw user);

    void a(com.google.android.gms.internal.g.bm reply);

    void a(com.google.android.gms.internal.g.ck reply);

    void M_();

    void b();

    void a(String email);

    void b(String verificationId);

    void a(com.google.firebase.auth.ab credential);

    void c(String phoneNumber);

    void a(com.google.android.gms.common.api.Status status);

    void a(com.google.android.gms.common.api.Status status, com.google.firebase.auth.ab credential);

    void a(com.google.android.gms.internal.g.bj failure);

    void c();
}
